#!/usr/bin/env bash
# Copies the Java and Kotlin sources of src/main/java into target/java-src, the build's source root,
# leaving out the six given R.java files (aapt generates the R classes; the given files stay in the
# repo as the list of resource names) and each path in the exclusion list (files that don't compile
# yet; a line is a file, or a folder ending in '/'; '#' starts a comment).
#
# Usage: tools/sources.sh <src/main/java> <target/java-src> <excluded-sources.txt>
set -euo pipefail
src=$1 out=$2 list=$3
rm -rf "$out"
mkdir -p "$out"
cd "$src"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
  | awk -v list="$list" '
      BEGIN { while ((getline line < list) > 0) { sub(/#.*/, "", line); gsub(/[ \t]+/, "", line)
                                                  if (line != "") skip[++n] = line } }
      $0 ~ /^com\/(zt\/cleanking|zt\/encode|zt\/scanner|dq\/vip|dq\/login|hx\/ad)\/R\.java$/ { next }
      { for (i = 1; i <= n; i++) if ($0 == skip[i] || (skip[i] ~ /\/$/ && index($0, skip[i]) == 1)) next
        print }' \
  | xargs -r cp --parents -t "$out"
