// Usage statistics reported to the backend.

namespace java com.qualatec.thrift.analysis

struct ReportStatReq {
  1: list<binary> content,
  2: i32 type
}
