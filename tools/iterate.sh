#!/usr/bin/env bash
# Compiles the app module and leaves out each file with an error, until it compiles (bring-up helper).
cd "$(dirname "$0")/.."
for i in $(seq 1 ${1:-20}); do
  python3 tools/koin-ksp-gen.py > /tmp/koin-gen.log 2>&1
  mvn -B -o -pl app compile > /tmp/iter.log 2>&1 && { echo "compiles after $i"; exit 0; }
  n=$(python3 tools/leave-out-failing.py /tmp/iter.log | awk '{print $1}')
  echo "round $i: $n files left out"
  [ "$n" = 0 ] && { grep -E "ERROR" /tmp/iter.log | head -20; exit 1; }
done
