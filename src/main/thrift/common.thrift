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
  1: string accountName,
  2: i32 areaCode,
  3: ClientInfo client,
  4: i64 clientTimestamp,
  5: present.CommandType cmdId,
  6: Device device,
  7: map<string,string> ext,
  8: i32 isForeground,
  9: Net net,
  10: string refresh_token,
  11: i32 requestId,
  12: i32 svrTimestamp,
  13: string token,
  14: i64 userId,
  15: string version,
  16: string requestName,
  17: i64 appId,
  18: string appKey
}

struct Net {
  1: i32 netType,
  2: i32 ipType,
  3: string requestIp
}

struct Request {
  1: binary body,
  2: Header header
}

struct Response {
  1: Header header,
  2: binary body,
  3: Result result
}
