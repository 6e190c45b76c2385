// Plugins of the main, lesson and profile pages and the counts shown on them.

namespace java com.qualatec.thrift.plugin

enum CountType {
  CountType_Null = 0,
  CountType_Dot = 1,
  CountType_Num = 2,
  CountType_Text = 3
}

struct ClearCountReq {
  1: string key
}

struct ClearCountRsp {
}

struct Count {
  1: string content,
  2: i64 time,
  3: string key,
  4: CountType type,
  5: string value
}

struct GetLessonInfoPluginListReq {
}

struct GetLessonInfoPluginListRsp {
  1: list<Plugin> lessonList,
  2: string introduce,
  3: string lessonTitle,
  4: list<Plugin> recommendList,
  5: string recommendTitle
}

struct GetMainPluginListReq {
}

struct GetMainPluginListRsp {
  1: list<Plugin> pluginList
}

struct GetNewsCategoryListRsp {
  1: list<Plugin> categoryList
}

struct GetUserProfilePluginListReq {
}

struct GetUserProfilePluginListRsp {
  1: list<Plugin> pluginList
}

struct Plugin {
  1: string content,
  2: string iconUrl,
  3: string jumpUrl,
  4: string title,
  5: Count count,
  6: string key
}

struct SyncCountReq {
}

struct SyncCountRsp {
  1: list<Count> countList
}
