#!/usr/bin/env bash
# usage: unzip-aars.sh <dir of .aar files> <dir to unzip each AAR into> <classes dir>
# Each AAR -> <aars>/<name>/; its classes.jar and libs/*.jar (with META-INF/*.kotlin_module!) -> <classes dir>
set -euo pipefail
src=$1; aars=$2; classes=$3
rm -rf "$aars"; mkdir -p "$aars" "$classes"
shopt -s nullglob
for f in "$src"/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -o "$f" -d "$aars/$n"
  for j in "$aars/$n/classes.jar" "$aars/$n"/libs/*.jar; do
    [ -f "$j" ] && { rc=0; unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$classes" || rc=$?; [ $rc -le 1 ] || [ $rc -eq 11 ]; }  # 1: warnings (an empty jar)
  done
done
