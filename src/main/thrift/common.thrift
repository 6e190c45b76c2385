// Envelope and shared types of the app's backend protocol: every call is a Request{header, body}
// answered by a Response{header, result, body}, body being the binary-encoded XxxReq or XxxRsp.

namespace java com.qualatec.thrift.common

include "common/present.thrift"

/** The outcome of a call, Response.result. */
struct Result {
  1: present.RetCode retCode,
  2: string msg
}

struct CheckVersionUpdateReq {
}

struct CheckVersionUpdateRsp {
  1: bool needUpdate
}

struct ClientInfo {
  1: i32 buildNum,
  2: string channel,
  3: i32 versionCode,
  4: string versionName
}

struct CommonPageContext {
}

struct Device {
  1: string brand,
  2: present.DeviceType deviceType,
  3: string imei,
  4: string mac,
  5: string model,
  6: string sdkName,
  7: string sdkVersion
}

struct Header {
  1: i32 requestId,
  2: present.CommandType cmdId,
  3: Net net,
  4: ClientInfo client,
  5: Device device,
  6: i32 areaCode,
  7: i32 isForeground,
  8: i32 svrTimestamp,
  9: i64 clientTimestamp,
  10: string version,
  11: string token,
  12: string refresh_token,
  13: string accountName,
  14: i64 userId,
  15: string appId,
  16: string appKey,
  17: string requestName,
  18: map<string,string> ext
}

struct Net {
  1: i32 netType,
  2: i32 ipType,
  3: string requestIp
}

struct Request {
  1: Header header,
  2: binary body
}

struct Response {
  1: Header header,
  2: Result result,
  3: binary body
}
