#!/usr/bin/env python3
"""Writes what Koin's KSP compiler (koin-annotations 1.3) would generate for this app.

For each @Module class it writes src/main/java/org/koin/ksp/generated/<Module>Gen.kt holding
`val <Module>.module: Module`: includes() of @Module(includes=...), the module's own @Single /
@Factory functions, and, for @ComponentScan, every class annotated @Single / @Factory /
@KoinViewModel / @KoinWorker in the module's package and below, bound to its declared supertypes
(or to @Single/@Factory(binds=...)).

It also writes injector/DiComponentModules.kt: coreModule, dataModule and platformModule from the
definition objects of domain/di, sources/di and presentation/di whose constructor calls match the
real constructors and whose type no generated module provides, plus the KoinInjectionManager binding.

Files listed in left-out.txt (first column, relative to src/main/java) are skipped, and so are
bindings to types that only left-out files declare: re-run after the list changes.

Usage: tools/koin-ksp-gen.py [--check] [--deps] [--di]
  --check  write nothing, only report     --deps  list types asked for that nothing generated provides
  --di     show the constructor check of every di/ definition object
  KOIN_GEN_LEFT_OUT=FILE reads another left-out list (e.g. an empty one with --check for the full picture)
"""
import os
import re
import sys

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
SRC = os.path.join(ROOT, "src", "main", "java")
OUT = os.path.join(SRC, "org", "koin", "ksp", "generated")
LEFT_OUT = os.environ.get("KOIN_GEN_LEFT_OUT", os.path.join(ROOT, "left-out.txt"))

DEF_ANNOTATIONS = ("Single", "Factory", "KoinViewModel", "KoinWorker")
DSL = {"Single": "single", "Factory": "factory", "KoinViewModel": "viewModel", "KoinWorker": "worker"}
# Supertypes Koin never binds to.
BLOCKED_TYPES = {"Any", "ViewModel", "CoroutineWorker", "ListenableWorker", "Worker"}
KOTLIN_DEFAULT = {"Comparable": "kotlin.Comparable", "Function0": "kotlin.Function0",
                  "Function1": "kotlin.Function1", "Function2": "kotlin.Function2",
                  "Runnable": "java.lang.Runnable", "AutoCloseable": "java.lang.AutoCloseable",
                  "CharSequence": "kotlin.CharSequence", "Iterable": "kotlin.collections.Iterable"}


def strip_comments(text):
    """Blanks comments and string contents, keeping offsets (quotes stay)."""
    out = list(text)
    i, n = 0, len(text)
    while i < n:
        c = text[i]
        if text.startswith("//", i):
            j = text.find("\n", i)
            j = n if j < 0 else j
            for k in range(i, j):
                out[k] = " "
            i = j
        elif text.startswith("/*", i):
            depth, j = 1, i + 2
            while j < n and depth:
                if text.startswith("/*", j):
                    depth, j = depth + 1, j + 2
                elif text.startswith("*/", j):
                    depth, j = depth - 1, j + 2
                else:
                    j += 1
            for k in range(i, j):
                if out[k] != "\n":
                    out[k] = " "
            i = j
        elif text.startswith('"""', i):
            j = text.find('"""', i + 3)
            j = n if j < 0 else j + 3
            i = j
        elif c == '"':
            j = i + 1
            while j < n and text[j] != '"':
                j += 2 if text[j] == "\\" else 1
            i = j + 1
        elif c == "'":
            j = i + 1
            while j < n and text[j] != "'":
                j += 2 if text[j] == "\\" else 1
            i = j + 1
        else:
            i += 1
    return "".join(out)


def match_close(text, i, open_c, close_c):
    """Index of the bracket closing text[i] (== open_c)."""
    depth = 0
    j = i
    while j < len(text):
        if text[j] == open_c:
            depth += 1
        elif text[j] == close_c:
            depth -= 1
            if depth == 0:
                return j
        j += 1
    raise ValueError("unbalanced")


def split_top(s, sep=","):
    parts, depth, cur = [], 0, []
    i = 0
    while i < len(s):
        c = s[i]
        if c in "([{<":
            depth += 1
        elif c in ")]}>":
            if not (c == ">" and i > 0 and s[i - 1] == "-"):
                depth -= 1
        if c == sep and depth == 0:
            parts.append("".join(cur))
            cur = []
        else:
            cur.append(c)
        i += 1
    if "".join(cur).strip():
        parts.append("".join(cur))
    return parts


class SourceFile:
    def __init__(self, path):
        self.path = path
        self.rel = os.path.relpath(path, SRC)
        with open(path, encoding="utf-8") as f:
            self.raw = f.read()
        self.text = strip_comments(self.raw)
        m = re.search(r"^\s*package\s+([\w.`]+)", self.text, re.M)
        self.package = m.group(1).replace("`", "") if m else ""
        self.imports = {}
        for m in re.finditer(r"^\s*import\s+([\w.`]+)(?:\s+as\s+(\w+))?", self.text, re.M):
            fq = m.group(1).replace("`", "")
            self.imports[m.group(2) or fq.rsplit(".", 1)[-1]] = fq


def read_left_out():
    out = set()
    if os.path.exists(LEFT_OUT):
        for line in open(LEFT_OUT, encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                out.add(line.split("\t")[0].split()[0])
    return out


def index_declarations(files):
    """package -> {simple name -> kind} over all sources (Kotlin and Java)."""
    decls = {}
    for sf in files:
        pkg = decls.setdefault(sf.package, {})
        if sf.path.endswith(".kt"):
            for m in re.finditer(r"^(?:(?:public|internal|private|abstract|open|sealed|data|enum|"
                                 r"annotation|inner|value|fun|expect|actual)\s+)*"
                                 r"(class|interface|object|typealias)\s+(\w+)", sf.text, re.M):
                kind = m.group(1)
                if kind == "class" and re.search(r"\b(abstract|sealed)\b", m.group(0)):
                    kind = "abstract"
                pkg.setdefault(m.group(2), kind)
        else:
            for m in re.finditer(r"^(?:public\s+)?(?:abstract\s+|final\s+)*(class|interface|enum)\s+(\w+)",
                                 sf.text, re.M):
                pkg.setdefault(m.group(2), m.group(1))
    return decls


def resolve(name, sf, decls):
    """Fully qualified name of a simple or dotted type name as seen from sf (None if unknown)."""
    name = name.strip().replace("`", "")
    head, _, rest = name.partition(".")
    if head in sf.imports:
        return sf.imports[head] + ("." + rest if rest else "")
    if head in decls.get(sf.package, {}):
        return (sf.package + "." if sf.package else "") + name
    if head in KOTLIN_DEFAULT:
        return KOTLIN_DEFAULT[head] + ("." + rest if rest else "")
    if re.match(r"^[a-z]", head) and rest:  # already qualified
        return name
    if not re.search(r"^\s*import\s+[\w.]+\.\*", sf.text, re.M):
        # not written yet: a file that compiles sees it in its own package
        return (sf.package + "." if sf.package else "") + name
    return None


def exists(fq, decls):
    """False for a project type (a package the sources hold) that no compiled file declares."""
    pkg, _, name = fq.rpartition(".")
    while pkg and pkg not in decls:
        pkg, _, outer = pkg.rpartition(".")
        if pkg in decls and outer in decls[pkg]:
            return True  # nested type of a declared class
    if not pkg:
        return True  # a library type
    return name in decls[pkg]


ANNOT_RE = re.compile(r"@([\w.]+)(?:\s*\(([^()]*(?:\([^()]*\)[^()]*)*)\))?")


def parse_annotation_args(args):
    res = {}
    if not args:
        return res
    for i, part in enumerate(split_top(args)):
        if "=" in part and re.match(r"\s*\w+\s*=", part):
            k, v = part.split("=", 1)
            res[k.strip()] = v.strip()
        else:
            res["value" if i == 0 else "arg%d" % i] = part.strip()
    return res


def class_list(value):
    """`[A::class, B::class]` -> ['A', 'B']"""
    if not value:
        return []
    return re.findall(r"([\w.]+)::class", value)


def string_value(value, sf, consts):
    value = value.strip()
    if value.startswith('"'):
        return value[1:-1]
    return consts.get(value, value)


def file_consts(sf):
    return {m.group(1): m.group(2)
            for m in re.finditer(r'const\s+val\s+(\w+)\s*=\s*"([^"]*)"', sf.raw)}


class Param:
    def __init__(self, text, sf, consts):
        self.annotations = {}
        text = text.strip()
        while True:
            m = ANNOT_RE.match(text)
            if not m:
                break
            self.annotations[m.group(1).split(".")[-1]] = parse_annotation_args(m.group(2))
            text = text[m.end():].strip()
        text = re.sub(r"^((private|protected|internal|public|override|open|vararg|crossinline|"
                      r"noinline|val|var)\s+)+", "", text)
        parts = split_top(text, "=")
        decl = parts[0]
        self.has_default = len(parts) > 1
        self.name, _, self.type = decl.partition(":")
        self.name, self.type = self.name.strip(), self.type.strip()
        self.nullable = self.type.endswith("?")
        self.lazy = re.match(r"^Lazy\s*<", self.type) is not None
        self.qualifier = None
        named = self.annotations.get("Named")
        if named is not None:
            self.qualifier = string_value(named.get("value", ""), sf, consts)
        self.injected = "InjectedParam" in self.annotations
        self.prop = self.annotations.get("Property")

    def expr(self):
        if self.injected:
            return "params.get()"
        if self.prop is not None:
            key = self.prop.get("value", "")
            return "getProperty(%s)" % key if not self.nullable else "getPropertyOrNull(%s)" % key
        q = 'qualifier=named("%s")' % self.qualifier if self.qualifier is not None else ""
        if self.name in ("scope",) and self.type == "Scope":
            return "this"
        if self.lazy:
            return "inject(%s)" % q
        return ("getOrNull(%s)" if self.nullable else "get(%s)") % q


def parse_params(s, sf, consts):
    return [Param(p, sf, consts) for p in split_top(s) if p.strip()]


def args_expr(params):
    named = any(p.has_default for p in params)
    out = []
    for p in params:
        if p.has_default and p.prop is None:
            continue
        out.append(("%s=%s" % (p.name, p.expr())) if named else p.expr())
    return "(" + ",".join(out) + ")"


class Definition:
    def __init__(self, sf, keyword, ann_args, name, fq, params, bindings, qualifier, kind):
        self.sf, self.keyword, self.ann_args = sf, keyword, ann_args
        self.name, self.fq, self.params, self.bindings = name, fq, params, bindings
        self.qualifier, self.kind = qualifier, kind
        self.problems = []

    def render(self, ctor):
        q = 'qualifier=named("%s")' % self.qualifier if self.qualifier else ""
        cas = "createdAtStart=true" if self.ann_args.get("createdAtStart", "").strip() == "true" else ""
        opts = ",".join(x for x in (q, cas) if x)
        binds = [b for b in self.bindings if b.rsplit(".", 1)[-1] not in BLOCKED_TYPES]
        tail = ""
        if len(binds) == 1:
            tail = " bind(%s::class)" % binds[0]
        elif binds:
            tail = " binds(arrayOf(%s))" % ",".join("%s::class" % b for b in binds)
        needs_params = any(p.injected for p in self.params)
        head = "params -> " if needs_params else ""
        return "\t%s(%s) { %s%s%s }%s" % (DSL[self.keyword], opts, head, ctor, args_expr(self.params), tail)


def find_decl_start(text, pos):
    """Skips annotations and whitespace after pos; returns the index of the declaration keywords."""
    while True:
        m = re.compile(r"\s*").match(text, pos)
        pos = m.end()
        m = ANNOT_RE.match(text, pos)
        if not m:
            return pos
        pos = m.end()


def parse_class_definitions(sf, decls, problems):
    defs = []
    consts = file_consts(sf)
    for m in re.finditer(r"^@(%s)\b(\s*\(([^()]*)\))?" % "|".join(DEF_ANNOTATIONS), sf.text, re.M):
        keyword = m.group(1)
        ann_args = parse_annotation_args(m.group(3))
        # other annotations before the class, @Named among them
        start = m.start()
        pre_start = start
        while True:  # look back for annotations on preceding lines
            prev = sf.text.rfind("\n", 0, pre_start - 1)
            line = sf.text[prev + 1:pre_start].strip()
            if line.startswith("@"):
                pre_start = prev + 1
            else:
                break
        pos = find_decl_start(sf.text, m.end())
        head_annots = sf.text[pre_start:pos]
        qualifier = None
        nm = re.search(r"@Named\s*\(\s*([^)]*)\)", head_annots)
        if nm:
            qualifier = string_value(nm.group(1), sf, consts)
        cm = re.compile(r"((?:(?:public|internal|private|abstract|open|sealed|data|inner|value|final)\s+)*)"
                        r"(class|object)\s+(\w+)").match(sf.text, pos)
        if not cm:
            problems.append((sf.rel, "?", "no class after @%s" % keyword))
            continue
        name = cm.group(3)
        kind = cm.group(2)
        i = cm.end()
        params = []
        rest = sf.text[i:]
        gm = re.match(r"\s*<", rest)
        if gm:
            i = match_close(sf.text, i + gm.end() - 1, "<", ">") + 1
        pm = re.compile(r"\s*((?:@[\w.]+(?:\([^)]*\))?\s*)*(?:(?:private|internal|protected|public)\s+)?"
                        r"(?:constructor\s*)?)\(").match(sf.text, i)
        ctor_private = False
        if kind == "class" and pm:
            ctor_private = re.search(r"\b(private|protected)\b", pm.group(1)) is not None
            open_i = pm.end() - 1
            close_i = match_close(sf.text, open_i, "(", ")")
            params = parse_params(sf.text[open_i + 1:close_i], sf, consts)
            i = close_i + 1
        # supertypes: up to '{' or the end of the declaration
        supers = []
        sm = re.compile(r"\s*:").match(sf.text, i)
        if sm:
            j = sm.end()
            depth = 0
            k = j
            while k < len(sf.text):
                c = sf.text[k]
                if c in "(<[":
                    depth += 1
                elif c in ")>]" and not (c == ">" and sf.text[k - 1] == "-"):
                    depth -= 1
                elif depth == 0 and (c == "{" or (c == "\n" and sf.text[k:k + 2] == "\n\n")):
                    break
                elif depth == 0 and c == "\n":
                    nxt = sf.text[k + 1:].lstrip(" \t")
                    prevs = sf.text[j:k].rstrip()
                    if not (prevs.endswith(",") or prevs.endswith(":") or nxt.startswith(",")):
                        # a declaration ends at a newline unless the list continues
                        if re.match(r"(@|class|interface|object|fun|val|var|private|internal|public|"
                                    r"\w+\s*\()", nxt) or not nxt:
                            break
                k += 1
            stext = sf.text[j:k]
            stext = re.sub(r"\bwhere\b.*", "", stext, flags=re.S)
            for s in split_top(stext):
                s = s.strip()
                s = re.sub(r"\s+by\s+.*$", "", s, flags=re.S)
                s = re.sub(r"\(.*\)$", "", s, flags=re.S).strip()  # superclass ctor call
                if s.startswith("(") or "->" in s:
                    n = len(split_top(s[s.index("(") + 1:match_close(s, s.index("("), "(", ")")]))
                    supers.append("kotlin.Function%d" % n)
                    continue
                s = re.sub(r"<.*>$", "", s, flags=re.S).strip()
                if not s:
                    continue
                fq = resolve(s, sf, decls)
                if fq is None or not exists(fq, decls):
                    problems.append((sf.rel, name, "supertype %s not in the build (not bound)" % s))
                    continue
                supers.append(fq)
        binds_arg = ann_args.get("binds")
        if binds_arg is not None and class_list(binds_arg):
            bindings = []
            for b in class_list(binds_arg):
                fq = resolve(b, sf, decls)
                if fq is None or not exists(fq, decls):
                    problems.append((sf.rel, name, "binds %s not in the build" % b))
                else:
                    bindings.append(fq)
        else:
            bindings = supers
        fq = (sf.package + "." if sf.package else "") + name
        d = Definition(sf, keyword, ann_args, name, fq, params, bindings, qualifier, kind)
        if ctor_private:
            problems.append((sf.rel, name, "private constructor: not generated"))
            continue
        if kind == "object":
            d.params = []
        defs.append(d)
    return defs


class ModuleClass:
    def __init__(self, sf, name, ann_args, scan, body_start, body_end):
        self.sf, self.name = sf, name
        self.fq = (sf.package + "." if sf.package else "") + name
        self.includes = [resolve(c, sf, {}) or c for c in class_list(ann_args.get("includes"))]
        self.scan = scan  # list of packages
        self.functions = []
        if body_start is not None:
            self.parse_functions(body_start, body_end)

    def parse_functions(self, start, end):
        sf = self.sf
        consts = file_consts(sf)
        body = sf.text
        for m in re.finditer(r"^\s*@(Single|Factory)\b(\s*\(([^()]*)\))?", body[start:end], re.M):
            keyword = m.group(1)
            ann_args = parse_annotation_args(m.group(3))
            a = start + m.end()
            fm = re.compile(r"((?:\s*@[\w.]+(?:\s*\([^()]*\))?)*)\s*(?:(?:internal|public)\s+)?fun\s+(\w+)\s*\(").match(body, a)
            if not fm:
                continue
            # an @Named written on the line(s) just above the @Single/@Factory counts too
            back = re.search(r"((?:^[ \t]*@[\w.]+(?:\([^()]*\))?[ \t]*\n)*)\Z", body[start:start + m.start()], re.M)
            pre = (back.group(1) if back else "") + body[start + m.start():a] + fm.group(1)
            qualifier = None
            nm = re.search(r"@Named\s*\(\s*([^)]*)\)", pre)
            if nm:
                qualifier = string_value(nm.group(1), sf, consts)
            open_i = fm.end() - 1
            close_i = match_close(body, open_i, "(", ")")
            params = parse_params(body[open_i + 1:close_i], sf, consts)
            bindings = [resolve(b, sf, {}) or b for b in class_list(ann_args.get("binds"))]
            self.functions.append(Definition(sf, keyword, ann_args, fm.group(2), None, params,
                                             bindings, qualifier, "fun"))


def find_modules(files):
    mods = []
    for sf in files:
        for m in re.finditer(r"^@Module\b(\s*\(([^()]*)\))?", sf.text, re.M):
            ann_args = parse_annotation_args(m.group(2))
            pos = find_decl_start(sf.text, m.end())
            head = sf.text[max(0, m.start() - 200):pos]
            cm = re.compile(r"(?:(?:public|internal|open)\s+)*class\s+(\w+)[^{\n]*").match(sf.text, pos)
            if not cm:
                continue
            scan = None
            block = sf.text[m.start() - 200 if m.start() > 200 else 0:pos]
            sm = re.search(r"@ComponentScan\b(\s*\(([^()]*)\))?", block)
            if sm:
                arg = sm.group(2)
                scan = [s.strip().strip('"') for s in split_top(arg)] if arg and arg.strip() else [sf.package]
            body_start = body_end = None
            b = cm.end()
            bm = re.compile(r"\s*\{").match(sf.text, b)
            if bm:
                body_start = bm.end() - 1
                body_end = match_close(sf.text, body_start, "{", "}")
            mods.append(ModuleClass(sf, cm.group(1), ann_args, scan, body_start, body_end))
    return mods


def in_scan(pkg, scans):
    for s in scans or []:
        if s.endswith(".**") or s.endswith(".*"):
            s = s.rsplit(".", 1)[0]
        if pkg == s or pkg.startswith(s + "."):
            return True
    return False


HEADER = """// Generated by tools/koin-ksp-gen.py: what Koin's KSP compiler writes for @Module %s.
// Do not edit; re-run the script.
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
%s
"""


def main():
    check = "--check" in sys.argv
    left_out = read_left_out()
    paths = []
    for d, _, fs in os.walk(SRC):
        if os.path.abspath(d).startswith(os.path.abspath(OUT)):
            continue
        for f in fs:
            if f.endswith(".kt") or f.endswith(".java"):
                paths.append(os.path.join(d, f))
    files = [SourceFile(p) for p in sorted(paths)]
    decls = index_declarations([f for f in files if f.rel not in left_out])
    problems = []
    modules = [m for m in find_modules(files) if m.sf.rel not in left_out]
    all_defs = []
    for sf in files:
        if re.search(r"^@(%s)\b" % "|".join(DEF_ANNOTATIONS), sf.text, re.M):
            if sf.rel in left_out:
                for m in re.finditer(r"^@(?:%s)\b.*\n(?:@.*\n)*\s*(?:\w+\s+)*(?:class|object)\s+(\w+)"
                                     % "|".join(DEF_ANNOTATIONS), sf.text, re.M):
                    problems.append((sf.rel, m.group(1), "file is in left-out.txt"))
                continue
            if re.search(r"\.2\.kt$", sf.rel):
                problems.append((sf.rel, "?", "annotated class in a .2.kt copy: main file used"))
                continue
            all_defs.extend(parse_class_definitions(sf, decls, problems))
    # duplicate FQNs: keep the first, report the rest
    seen = {}
    uniq = []
    for d in all_defs:
        if d.fq in seen:
            problems.append((d.sf.rel, d.name, "duplicate of %s: skipped" % seen[d.fq].sf.rel))
            continue
        seen[d.fq] = d
        uniq.append(d)
    used = set()
    written = []
    os.makedirs(OUT, exist_ok=True)
    for mod in modules:
        lines = []
        includes = [i for i in mod.includes if any(m.fq == i for m in modules)]
        if includes:
            lines.append("\tincludes(%s)" % ",".join("%s().module" % i for i in includes))
        if mod.functions:
            lines.append("\tval moduleInstance = %s()" % mod.fq)
            for f in mod.functions:
                lines.append(f.render("moduleInstance.%s" % f.name))
        if mod.scan:
            for d in uniq:
                if in_scan(d.sf.package, mod.scan):
                    if d.kind == "object":
                        lines.append(d.render(d.fq).replace(d.fq + "()", d.fq))
                    else:
                        lines.append(d.render(d.fq))
                    used.add(d.fq)
        extra = ""
        if any(d.keyword == "KoinViewModel" for d in uniq if d.fq in used):
            extra += "import org.koin.androidx.viewmodel.dsl.viewModel\n"
        if any(d.keyword == "KoinWorker" for d in uniq if d.fq in used):
            extra += "import org.koin.androidx.workmanager.dsl.worker\n"
        text = HEADER % (mod.fq, extra)
        holder = "".join(w[:1].upper() + w[1:] for w in mod.fq.split("."))
        text += "\npublic val %s: Module = module {\n%s\n}\n" % (holder, "\n".join(lines))
        text += "\npublic val %s.module: Module get() = %s\n" % (mod.fq, holder)
        out = os.path.join(OUT, "%sGen.kt" % mod.name)
        written.append(out)
        if not check:
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)
    for d in uniq:
        if d.fq not in used:
            problems.append((d.sf.rel, d.name, "outside every @ComponentScan package"))
    # stale outputs of modules no longer present
    for f in os.listdir(OUT):
        p = os.path.join(OUT, f)
        if f.endswith("Gen.kt") and p not in written and not check:
            os.remove(p)
    print("%d modules, %d definitions written" % (len(modules), len(used)))
    write_di_modules(files, decls, provided_types(modules, [d for d in uniq if d.fq in used], decls),
                     left_out, check)
    if "--di" in sys.argv:
        ctors = index_constructors([f for f in files if f.rel not in left_out], decls)
        for sf, name, ret, built, verdict in check_di(files, decls, ctors):
            print("di\t%s\t%s\t%s\t%s\t%s" % (sf.rel.split("amiondroid/")[-1], name, ret.rsplit(".", 1)[-1],
                                              (built or "").rsplit(".", 1)[-1], verdict))
    if "--deps" in sys.argv:
        report_deps(modules, [d for d in uniq if d.fq in used], decls,
                    [f for f in files if f.rel not in left_out and "/di/" not in f.rel])
    for p in problems:
        print("skip\t%s\t%s\t%s" % p)


def type_fq(t, sf, decls):
    t = re.sub(r"<.*>", "", t.strip().rstrip("?")).strip()
    return resolve(t, sf, decls) or ("?" + t)


def provided_types(modules, defs, decls):
    provided = {}
    for d in defs:
        provided.setdefault(d.fq, d.fq)
        for b in d.bindings:
            provided.setdefault(b, d.fq)
    for mod in modules:
        for f in mod.functions:
            m = re.search(r"fun\s+%s\s*\([^)]*(?:\([^)]*\)[^)]*)*\)\s*:\s*([\w.<>, ?]+?)\s*(=|\{)" % f.name, mod.sf.text, re.S)
            rt = type_fq(m.group(1), mod.sf, decls) if m else "?"
            provided.setdefault(rt, mod.name + "." + f.name)
            for b in f.bindings:
                provided.setdefault(b, mod.name + "." + f.name)
    return provided


def report_deps(modules, defs, decls, files=()):
    """Prints the types that definitions ask for and no generated definition provides."""
    provided, wanted = provided_types(modules, defs, decls), {}
    defs = defs + [f for mod in modules for f in mod.functions]
    for d in defs:
        for p in d.params:
            if p.has_default or p.injected or p.prop is not None:
                continue
            t = p.type[5:-1] if p.lazy else p.type
            key = type_fq(t, d.sf, decls) + ("@" + p.qualifier if p.qualifier else "")
            wanted.setdefault(key, []).append(d.name + ("?" if p.nullable else ""))
    for sf in files:
        for m in re.finditer(r"\b(?:koinInject|get|inject|getOrNull|injectOrNull|koinViewModel)<([\w.]+)>\s*\(", sf.text):
            wanted.setdefault(type_fq(m.group(1), sf, decls), []).append(os.path.basename(sf.rel))
        for m in re.finditer(r"(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*(?:=\s*(?:koinInject|get|getKoin\(\)\.get)\s*\(|by\s+inject\s*\()", sf.text):
            wanted.setdefault(type_fq(m.group(1), sf, decls), []).append(os.path.basename(sf.rel))
    for k in sorted(wanted):
        if k.split("@")[0] not in provided or "@" in k:
            print("want\t%s\t%s" % (k, ",".join(sorted(set(wanted[k]))[:6])))


def index_constructors(files, decls):
    """FQ class name -> list of Param (primary constructor) for Kotlin classes; objects -> None."""
    ctors = {}
    for sf in files:
        if not sf.path.endswith(".kt"):
            continue
        consts = file_consts(sf)
        for m in re.finditer(r"^(?:(?:public|internal|private|abstract|open|sealed|data|inner|value|final)\s+)*"
                             r"(class|object)\s+(\w+)", sf.text, re.M):
            fq = (sf.package + "." if sf.package else "") + m.group(2)
            if m.group(1) == "object":
                ctors.setdefault(fq, None)
                continue
            i = m.end()
            gm = re.match(r"\s*<", sf.text[i:])
            if gm:
                i = match_close(sf.text, i + gm.end() - 1, "<", ">") + 1
            pm = re.compile(r"\s*((?:@[\w.]+(?:\([^)]*\))?\s*)*(?:(?:private|internal|protected|public)\s+)?"
                            r"(?:constructor\s*)?)\(").match(sf.text, i)
            params = []
            if pm:
                o = pm.end() - 1
                params = parse_params(sf.text[o + 1:match_close(sf.text, o, "(", ")")], sf, consts)
            ctors.setdefault(fq, params)
    return ctors


DI_OBJ_RE = re.compile(r"^(?:internal\s+|public\s+)?(?:object\s+(\w+)\s*:|val\s+(\w+)\s*:)\s*"
                       r"(?:Function2\s*<\s*([\w.]+)\s*,\s*([\w.]+)\s*,\s*([\w.<>]+)\s*>|"
                       r"\(\s*([\w.]+)\s*,\s*([\w.]+)\s*\)\s*->\s*([\w.<>]+))", re.M)


def check_di(files, decls, ctors):
    """Yields (file, object name, returned type fq, built class fq, verdict) for di/ definition objects."""
    for sf in files:
        if "/di/" not in sf.rel:
            continue
        for m in DI_OBJ_RE.finditer(sf.text):
            name = m.group(1) or m.group(2)
            ret = m.group(5) or m.group(8)
            ret_fq = type_fq(ret, sf, decls)
            body_start = sf.text.find("{", m.end())
            body_end = match_close(sf.text, body_start, "{", "}") if body_start >= 0 else len(sf.text)
            body = sf.text[body_start:body_end]
            verdict, built = "no constructor call", None
            for cm in re.finditer(r"\b([A-Z]\w*)\s*\(", body):
                fq = resolve(cm.group(1), sf, decls)
                if fq is None or fq not in ctors and cm.group(1) not in ("Function2",):
                    # a class named but not in the tree
                    if fq and fq.startswith("com.pelrerel") and fq not in ctors:
                        built, verdict = fq, "class missing"
                        break
                    continue
                if fq not in ctors:
                    continue
                built = fq
                params = ctors[fq]
                if params is None:
                    verdict = "object called as class"
                    break
                o = body.index("(", cm.start())
                args = [a.strip() for a in split_top(body[o + 1:match_close(body, o, "(", ")")]) if a.strip()]
                named = [a.split("=", 1)[0].strip() for a in args if re.match(r"\w+\s*=[^=]", a)]
                required = [p for p in params if not p.has_default]
                if named:
                    names = {p.name.strip("`") for p in params}
                    bad = [n for n in named if n not in names]
                    miss = [p.name for p in required if p.name not in named]
                    verdict = "ok" if not bad and not miss and len(named) == len(args) else \
                        "mismatch: unknown %s, missing %s" % (bad, miss)
                else:
                    verdict = "ok" if len(required) <= len(args) <= len(params) else \
                        "mismatch: %d args, constructor takes %d..%d" % (len(args), len(required), len(params))
                break
            else:
                verdict = "ok (no app constructor)"
            yield sf, name, ret_fq, built, verdict


# Kinds the di/ folders' own module listings give (DomainComponentModule.kt, PresentationComponent*.kt,
# SourcesComponent*.kt): use cases and helpers are factories, these are singles, view models viewModel.
DI_SINGLES = {"SdkMigrationHelper", "CipherHelper", "DateTimeHelper", "BugSnagTree", "BugSnagClient",
              "Navigator", "AppScope", "AppScopedUseCaseLauncher", "ImageLoaderBuilder", "MediaFileCreator",
              "KeyguardManager", "BiometricManager", "BiometricManagerWrapper", "IntentNavigator",
              "PushNotificationInitializer"}
DI_MODULES = (("coreModule", "domain/di/", "the domain layer (domain/di)"),
              ("dataModule", "sources/di/", "sources and repositories (sources/di)"),
              ("platformModule", "presentation/di/", "Android and presentation (presentation/di, tracker/analytics/di)"))


def write_di_modules(files, decls, provided, left_out, check):
    """coreModule, dataModule, platformModule from the di/ folders' definition objects whose
    constructor calls match the real constructors and whose type no generated module provides."""
    ctors = index_constructors([f for f in files if f.rel not in left_out], decls)
    chosen = {m[0]: [] for m in DI_MODULES}
    report = []
    for sf, name, ret, built, verdict in check_di([f for f in files if f.rel not in left_out], decls, ctors):
        mod = next((m[0] for m in DI_MODULES if m[1] in sf.rel or
                    (m[0] == "platformModule" and "tracker/analytics/di/" in sf.rel)), None)
        if mod is None:
            continue
        if not verdict.startswith("ok"):
            report.append((sf.rel, name, verdict))
            continue
        if ret in provided:
            report.append((sf.rel, name, "superseded by the generated definition of %s" % ret.rsplit(".", 1)[-1]))
            continue
        simple = ret.rsplit(".", 1)[-1]
        kind = "viewModel" if simple.endswith("ViewModel") else \
            "single" if mod == "dataModule" or simple in DI_SINGLES else "factory"
        fq = (sf.package + "." if sf.package else "") + name
        if any(r == ret for r, _, _ in chosen[mod]):
            report.append((sf.rel, name, "second definition of %s" % simple))
            continue
        chosen[mod].append((ret, kind, fq))
    text = """// Generated by tools/koin-ksp-gen.py from the hand-written definitions in the di/ folders: each
// definition object whose constructor call matches the class's real constructor and whose type no
// @Module class provides. Do not edit; re-run the script.
package com.pelrerel.amiondroid.injector

import com.pelrerel.amiondroid.presentation.di.KoinInjectionManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
"""
    for mod, _, what in DI_MODULES:
        text += "\n/** Definitions for %s. */\nval %s: Module = module {\n" % (what, mod)
        if mod == "platformModule" and "com/pelrerel/amiondroid/injector/KoinInjectionManagerImpl.kt" not in left_out:
            text += "    single<KoinInjectionManager> { KoinInjectionManagerImpl(get()) }\n"
        for ret, kind, fq in sorted(chosen[mod]):
            # invoke() takes the object whatever Function2 it implements (Kotlin's or the JVM view)
            text += "    %s { %s.invoke(this, it) }\n" % (kind, fq)
        text += "}\n"
    out = os.path.join(SRC, "com", "pelrerel", "amiondroid", "injector", "DiComponentModules.kt")
    if not check:
        with open(out, "w", encoding="utf-8") as f:
            f.write(text)
    for r in report:
        print("di-skip\t%s\t%s\t%s" % r)
    print("core/data/platform: %s" % ", ".join("%s %d" % (m, len(chosen[m])) for m in chosen))


if __name__ == "__main__":
    main()
