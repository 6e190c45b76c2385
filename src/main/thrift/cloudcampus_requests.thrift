// Requests that only the request classes RequestManager builds name (net/request), so the rest
// of the code does not list them; their fields are the values those classes are given.

namespace java com.qualatec.thrift.cloudcampus

struct GetAmusementReq {
  1: i64 amusementId,
  2: i64 classId
}

struct ExchangeScaleReq {
}

struct ExchangeUserCreditReq {
  1: i64 exchangeAmount
}

struct GetBehaviorCountReq {
}

struct GetBehaviorCountListReq {
}
