#!/usr/bin/env python3
"""Reads a Maven build log and adds each source file with a compile error to left-out.txt
(path relative to src/main/java, then the first error as the reason). Used while bringing parts in.
usage: leave-out-failing.py build.log"""
import re, sys, os
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
gen = 'app/target/generated-sources/app/'
seen = {}
for line in open(sys.argv[1], errors='replace'):
    m = re.match(r'^\[?(?:ERROR|e)\]?:?\s*(?:file://)?(/\S+?\.(?:kt|java))(?::\[?(\d+)[,:](\d+)\]?)?:?\s*(.*)$', line.strip())
    if not m: continue
    path, msg = m.group(1), m.group(4).strip()
    i = path.find(gen)
    if i < 0: continue
    rel = path[i + len(gen):]
    if rel.startswith('org/koin/ksp/generated/'): continue  # regenerated from the list, never left out
    seen.setdefault(rel, msg[:150])
lo = os.path.join(top, 'left-out.txt')
have = {l.split()[0] for l in open(lo) if l.strip() and not l.startswith('#')}
with open(lo, 'a') as f:
    for rel, msg in sorted(seen.items()):
        if rel not in have: f.write(f'{rel}\t{msg}\n')
print(len([r for r in seen if r not in have]), 'files added')
