#!/usr/bin/env bash
# Copies the Java and Kotlin sources of src/main/java into target/java-src, the build's source root,
# leaving out the six given R.java files (aapt generates the R classes; the given files stay in the
# repo as the list of resource names).
#
# Usage: tools/sources.sh <src/main/java> <target/java-src>
set -euo pipefail
src=$1 out=$2
rm -rf "$out"
mkdir -p "$out"
cd "$src"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
  | grep -v -E '^com/(zt/cleanking|zt/encode|zt/scanner|dq/vip|dq/login|hx/ad)/R\.java$' \
  | xargs -r cp --parents -t "$out"
