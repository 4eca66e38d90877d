#!/usr/bin/env bash
# usage: select-sources.sh <top dir> <out dir> <classes dir>
# Links every file of <top>/src/main/java into <out>, less the files that <top>/left-out.txt names
# (one "path<TAB or spaces>reason" a line, path relative to src/main/java; '#' starts a comment).
set -euo pipefail
top=$1; out=$2
# classes of a file that has since been left out must not stand in for it
rm -rf "$out" "${3:?}"; mkdir -p "$out"
cp -al "$top/src/main/java/." "$out/" 2>/dev/null || cp -a "$top/src/main/java/." "$out/"
grep -v '^\s*#' "$top/left-out.txt" | awk 'NF{print $1}' | while read -r p; do
  rm -rf "${out:?}/$p"
done
