#!/usr/bin/env python3
"""Build step while the app comes into the build part by part: in the copied sources
(target/src), the classes that list every screen (DI components, the binding mapper) lose
the lines and blocks that name a class or layout not yet in the build. The files in
src/main/java stay whole; once every screen is in, nothing is dropped."""
import os, re, sys

src = sys.argv[1]
PKG = 'com.soldevan.mobileplatform'
FILES = ['component/ActivityComponent.java', 'component/FragmentComponent.java',
         'component/ApplicationComponentImpl.java', 'DataBinderMapperImpl.java',
         'ui/uploadfile/UploadFileActivity.kt']


def present(fqn):
    path = os.path.join(src, *fqn.split('.'))
    return os.path.exists(path + '.java') or os.path.exists(path + '.kt')


def block_end(lines, i):
    depth = 0
    for j in range(i, len(lines)):
        depth += lines[j].count('{') - lines[j].count('}')
        if depth <= 0 and (j > i or '{' in lines[i]):
            return j
    return i


for rel in FILES:
    path = os.path.join(src, PKG.replace('.', '/'), rel)
    if not os.path.exists(path):
        continue
    text = open(path).read()
    absent = {m.group(2) for m in re.finditer(r'^import (%s\.[\w.]+)\.(\w+);?\s*$' % re.escape(PKG), text, re.M)
              if not present(m.group(1) + '.' + m.group(2))}
    if not absent:
        continue
    lines = text.split('\n')
    # a binding mapper case that builds an absent binding drops its layout too
    for i, line in enumerate(lines):
        m = re.match(r'\s*case\s+(LAYOUT_\w+):', line)
        if m:
            body = '\n'.join(lines[i:block_end(lines, i) + 1])
            if any(re.search(r'\b%s\b' % a, body) for a in absent):
                absent.add(m.group(1))
                tag = re.search(r'"layout/(\w+)_0"', body)
                if tag:
                    absent.add('R.layout.' + tag.group(1))
    pattern = re.compile('|'.join(r'(?<![\w.])%s\b' % re.escape(a) for a in absent))
    out, i = [], 0
    while i < len(lines):
        line = lines[i]
        imported = re.match(r'import [\w.]+\.(\w+);?\s*$', line)
        if imported and imported.group(1) in absent:
            i += 1
            continue
        if pattern.search(line) and not line.lstrip().startswith(('*', '/')):
            end = block_end(lines, i) if line.rstrip().endswith('{') else i
            while out and out[-1].strip().startswith('@'):
                out.pop()
            i = end + 1
            continue
        out.append(line)
        i += 1
    open(path, 'w').write('\n'.join(out))
