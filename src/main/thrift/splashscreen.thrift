// Splash screens shown at start.

namespace java com.qualatec.thrift.splashscreen

include "splashscreen/present.thrift"

struct GetSplashScreenListReq {
}

struct SplashInfo {
  1: i64 actId,
  2: i64 endTime,
  3: present.Frequency freque,
  4: string imgUrl,
  5: string jumpUrl,
  6: i32 showTime,
  7: i64 splashId,
  8: i64 startTime
}
