// The analysis types checked in as source (com.qualatec.thrift.analysis).
// Named present.thrift so that the build does not generate it: the other files include
// it to use these types.

namespace java com.qualatec.thrift.analysis

struct ReportStatRsp {
  1: required i32 retCode
}
