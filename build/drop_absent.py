#!/usr/bin/env python3
"""Build step while the app comes into the build part by part: in the copied sources
(target/src), the classes that list every screen (DI components, the binding mapper, the voice
commands, the screens whose tiles open other screens) lose the lines and blocks that name a class or layout
not yet in the build. The files in src/main/java stay whole; once every screen is in, nothing
is dropped."""
import os, re, sys

src = sys.argv[1]
ORIGINAL = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'java')
PKG = 'com.soldevan.mobileplatform'
FILES = ['component/ActivityComponent.java', 'component/FragmentComponent.java',
         'component/ApplicationComponentImpl.java', 'DataBinderMapperImpl.java',
         'ui/search/SearchActivity.kt', 'ui/main/MainActivity.java', 'ui/main/FirstFragment.java',
         'ui/main/FirstFragmentItemClickListener.java', 'ui/main/SecondFragment.java',
         'ui/main/SecondFragmentItemClickListener.java', 'ui/main/PushDialogInitializer.java',
         'ui/main/AiAssistantCallback.java', 'ui/main/Camera2Callback.java',
         'ui/main/FilePreviewCallback.java', 'ui/main/PptPreviewCallback.java',
         'ui/main/SendToStudentUploadCallback.java', 'ui/main/UploadFileCallback.java',
         'ui/main/WhiteBoardCallback.java', 'ui/main/WhiteBoardCallbackB.java',
         'ui/random/RandomUpdateRunnable.kt', 'utils/SpeechCommandMatcher.java',
         'ui/uploadfile/UploadFileActivity.kt']


def present(fqn):
    # a nested class is present when the file of its outer class is
    parts = fqn.split('.')
    for k in range(len(parts), 0, -1):
        path = os.path.join(src, *parts[:k])
        if os.path.exists(path + '.java') or os.path.exists(path + '.kt'):
            return True
    return False


def stems(folder):
    if not os.path.isdir(folder):
        return set()
    return {os.path.splitext(f)[0] for f in os.listdir(folder) if f.endswith(('.java', '.kt'))}


def block_end(lines, i):
    """Index of the line whose '}' closes the block opened on line i (a leading '}' on line i
    closes the block before it, as in '} else if (x) {')."""
    first = lines[i].strip()
    depth = first.count('{') - first.count('}') + (1 if first.startswith('}') else 0)
    if depth <= 0:
        return i
    for j in range(i + 1, len(lines)):
        for ch in lines[j]:
            depth += (ch == '{') - (ch == '}')
            if depth == 0:
                return j
    return i


def statement_start(lines, i):
    """First line of the call that line i is an argument of (i itself when it is none)."""
    depth, start = 0, i
    for j in range(i - 1, -1, -1):
        text = lines[j].rstrip()
        depth += text.count('(') - text.count(')')
        if depth > 0:
            start = j
            if j == 0 or not lines[j - 1].strip() or lines[j - 1].rstrip().endswith(('{', '}', ';')):
                break
        elif not text.strip() or text.endswith(('{', '}', ';', '*/')):
            break
    return start


def paren_end(lines, i):
    depth = 0
    for j in range(i, len(lines)):
        depth += lines[j].count('(') - lines[j].count(')')
        if depth <= 0:
            return j
    return i


for rel in FILES:
    path = os.path.join(src, PKG.replace('.', '/'), rel)
    if not os.path.exists(path):
        continue
    text = open(path).read()
    kotlin = path.endswith('.kt')
    absent = {m.group(2) for m in re.finditer(r'^import (%s\.[\w.]+)\.([A-Z]\w*);?\s*$' % re.escape(PKG), text, re.M)
              if not m.group(1).endswith('.R') and not present(m.group(1) + '.' + m.group(2))}
    # first-commit classes of the file's own package (used without an import) still left out
    folder = os.path.dirname(rel)
    absent |= {n for n in stems(os.path.join(ORIGINAL, PKG.replace('.', '/'), folder))
               - stems(os.path.dirname(path)) - {'R'} if re.search(r'\b%s\b' % n, text)}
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
    compile_absent = lambda: re.compile('|'.join(r'(?<![\w.])%s\b' % re.escape(a) for a in absent))
    pattern = compile_absent()
    out, i = [], 0
    while i < len(lines):
        line = lines[i]
        imported = re.match(r'import [\w.]+\.(\w+);?\s*$', line)
        if imported and imported.group(1) in absent:
            i += 1
            continue
        if pattern.search(line) and not line.lstrip().startswith(('*', '/', 'return ')):
            end = block_end(lines, i) if line.rstrip().endswith('{') else i
            # an argument line (Kotlin call spread over lines) takes its whole statement along
            start = statement_start(lines, i)
            if start < i:
                del out[len(out) - (i - start):]
                end = paren_end(lines, start)
            while out and out[-1].strip().startswith('@'):
                out.pop()
            closing = lines[end].strip()
            if end > i and re.match(r'}\s*else\b', closing):
                # an if on an absent class is never taken: its else (if) branch stays
                if line.strip().startswith('}'):
                    end -= 1
                elif re.match(r'}\s*else\s*{', closing):
                    out.append(re.sub(r'\S.*', 'run {' if kotlin else '{', lines[end]))
                else:
                    lines[end] = re.sub(r'}\s*else\s*', '', lines[end], count=1)
                    end -= 1
            # a variable set on a dropped line goes with it
            assigned = re.match(r'\s*(?:va[lr]\s+|(?:final\s+)?[\w.<>\[\]]+\s+)?(\w+)\s*(?::[^=]+)?=(?!=)', line)
            name = assigned.group(1) if assigned else None
            # (unless it is also set, elsewhere, to something in the build)
            if name and name not in ('return', 'else') and all(
                    pattern.search(other) for other in lines
                    if re.match(r'\s*(?:va[lr]\s+|[\w.<>\[\]]+\s+)?%s\s*(?::[^=]+)?=(?!=)' % re.escape(name), other)):
                absent.add(name)
                pattern = compile_absent()
            i = end + 1
            continue
        out.append(line)
        i += 1
    open(path, 'w').write('\n'.join(out))
