#!/usr/bin/env python3
"""Takes off left-out.txt every app file whose reason is only a compiler message (it may have been left
out for another file that has since come in); tools/iterate.sh then leaves out again what still fails."""
import re
pat = re.compile(r"\t(Unresolved reference|No value passed|Argument type mismatch|Cannot infer|Expression '|No parameter with name|Too many arguments|Return type mismatch|Type mismatch|'[a-zA-Z]+' overrides nothing|Cannot access|None of the following|Overload resolution|Only safe|Class '|Object '|Initializer type|cannot find symbol|incompatible types|Unresolved)")
lines = open('left-out.txt').read().splitlines()
keep = [l for l in lines if not (l.startswith(('com/', 'org/')) and pat.search(l))]
open('left-out.txt', 'w').write('\n'.join(keep) + '\n')
print(len(lines) - len(keep), 'lines taken off')
