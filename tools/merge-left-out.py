#!/usr/bin/env python3
"""git merge driver for left-out.txt: a line removed on either side stays removed, lines added on
either side are kept. usage (as driver): merge-left-out.py %O %A %B  (writes the result to %A)"""
import sys
base, ours, theirs = ([l for l in open(p).read().splitlines()] for p in sys.argv[1:4])
key = lambda l: l.split('\t')[0].split(' ')[0] if l and not l.startswith('#') else l
b = {key(l): l for l in base}; o = {key(l): l for l in ours}; t = {key(l): l for l in theirs}
# a reason that changed on their side only replaces ours
out = [t[key(l)] if key(l) in t and b.get(key(l)) == l else l for l in ours if key(l) in t or key(l) not in b]
out += [l for k, l in t.items() if k not in b and k not in o]
open(sys.argv[2], 'w').write('\n'.join(out) + '\n')
