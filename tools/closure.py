#!/usr/bin/env python3
# Used by tools/fast-sort.sh: adds to build/pending.txt every built file that names (same package or import; strings left
# out) a declaration of a pending file, to a fixpoint. Over-approximates: a name shared with a pending file sets a file aside.
import os, re, sys
root = sys.argv[1] if len(sys.argv) > 1 else '.'
P = os.path.join(root, 'build/pending.txt'); SRC = os.path.join(root, 'src/main/java')
MARK = '# --- files that do not compile yet (tools/pending-sort.sh writes below this line) ---'
lines = open(P).read().splitlines()
pend = set(l for l in lines if l and not l.startswith('#'))
files = {}
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            rel = os.path.relpath(os.path.join(d, f), SRC); files[rel] = open(os.path.join(d, f), errors='replace').read()
decl_re = re.compile(r'^(?:[ \t]*(?:public|internal|private|protected|abstract|open|final|data|sealed|enum|inline|value|annotation|inner|static|@\w+(?:\([^)]*\))?)\s+)*(?:class|interface|object|typealias|fun|val|var|@interface|enum)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', re.M)
def pkg(t):
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); return m.group(1) if m else ''
info = {}
for rel, t in files.items():
    names = set()
    if rel.endswith('.java'): names.add(os.path.basename(rel)[:-5])
    else:
        # top-level only: lines starting at column 0
        for m in decl_re.finditer(t):
            if t[m.start()] in ' \t': continue
            nxt = t[m.end():m.end()+1]
            if nxt in ('?', '.', '<'):
                m2 = re.match(r'[^(:=\n]*?\.(\w+)\s*[(:=]', t[m.start(1):])
                if m2: names.add(m2.group(1))
                continue
            names.add(m.group(1))
        jn = re.search(r'@file:JvmName\("(\w+)"\)', t)
        b = os.path.basename(rel)[:-3]
        names.add(jn.group(1) if jn else b[:1].upper() + b[1:] + 'Kt')
    info[rel] = (pkg(t), names)
changed = True; added = []
while changed:
    changed = False
    bad = {}
    for rel in pend:
        if rel in info:
            p, ns = info[rel]
            for n in ns: bad.setdefault(n, set()).add(p)
    for rel, t in files.items():
        if rel in pend: continue
        p = info[rel][0]
        t = re.sub(r'"(?:[^"\\\n]|\\.)*"', '""', t)
        words = set(re.findall(r'\b\w+\b', t))
        hit = False
        for n in words & bad.keys():
            for bp in bad[n]:
                if bp == p or (bp + '.' + n) in t or ('import ' + bp + '.*') in t:
                    hit = True; break
            if hit: break
        if hit:
            pend.add(rel); added.append(rel); changed = True
if added:
    with open(P, 'a') as f: f.write('\n'.join(sorted(added)) + '\n')
print(f'closure: {len(added)} files set aside')
