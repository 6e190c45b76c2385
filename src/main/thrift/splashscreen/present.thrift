// The splashscreen types checked in as source (com.qualatec.thrift.splashscreen).
// Named present.thrift so that the build does not generate it: the other files include
// it to use these types.

namespace java com.qualatec.thrift.splashscreen

enum Frequency {
  None = 0,
  DAY = 1,
  ONCE = 2
}
