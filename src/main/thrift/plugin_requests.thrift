// The request for the news categories, which only net/request/NewsCategoryListRequest names.

namespace java com.qualatec.thrift.plugin

struct GetNewsCategoryListReq {
  1: bool home
}
