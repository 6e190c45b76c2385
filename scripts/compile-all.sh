#!/usr/bin/env bash
# Compiles every source file, whether the pom excludes it or not, without failing, and prints
# the number of compile errors per source folder. Full javac output: target/compile-all.log.
# Run `mvn -q generate-sources` (or any build) first so that R and the thrift classes exist.
set -u
cd "$(dirname "$0")/.."
mkdir -p target/compile-all
mvn -q -B dependency:build-classpath -DincludeScope=compile \
    -Dmdep.outputFile=target/compile-all/classpath.txt >/dev/null || exit 1
find src/main/java stubs target/generated-sources -name '*.java' > target/compile-all/sources.txt
javac -proc:none -nowarn -encoding UTF-8 -implicit:none -Xmaxerrs 100000 \
    -XDshould-stop.ifError=FLOW -sourcepath target/no-sourcepath \
    -cp "target/classes:$(cat target/compile-all/classpath.txt)" \
    -d target/compile-all/classes @target/compile-all/sources.txt > target/compile-all.log 2>&1
grep -E '^[^ ]+\.java:[0-9]+: error:' target/compile-all.log \
    | sed -E 's#^(src/main/java/|stubs/|target/generated-sources/[^/]+/)?##; s#/[^/]+\.java:.*##' \
    | sort | uniq -c | sort -k2
echo "total errors: $(grep -cE '^[^ ]+\.java:[0-9]+: error:' target/compile-all.log)"
