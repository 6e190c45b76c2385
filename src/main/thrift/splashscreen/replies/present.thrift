// The splashscreen replies checked in as source (com.qualatec.thrift.splashscreen). Kept apart from
// ../present.thrift because their fields are of types splashscreen.thrift declares, which
// includes that file. Named present.thrift so that the build does not generate it.

namespace java com.qualatec.thrift.splashscreen

include "splashscreen.thrift"

struct GetSplashScreenListRsp {
  1: required list<splashscreen.SplashInfo> splashList
}
