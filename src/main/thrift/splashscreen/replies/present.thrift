// The splashscreen replies checked in as source (com.qualatec.thrift.splashscreen).
// Kept apart from ../present.thrift because their fields are of types that
// splashscreen.thrift declares, and that file includes ../present.thrift. Named
// present.thrift so that the build does not generate it.

namespace java com.qualatec.thrift.splashscreen

include "splashscreen.thrift"

struct GetSplashScreenListRsp {
  1: required list<splashscreen.SplashInfo> splashList
}
