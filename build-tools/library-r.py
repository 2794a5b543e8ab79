#!/usr/bin/env python3
"""Writes R.java for each library package: the names of the library's own R.txt with the final
ids that aapt2 gave them in the app's R.txt.  Usage: library-r.py <app R.txt> <aar dir> <out dir>"""
import os, re, sys

app_txt, aar_dir, out_dir = sys.argv[1:4]
values = {}
for line in open(app_txt):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    values[(rtype, name)] = (kind, value)

for lib in sorted(os.listdir(aar_dir)):
    r_txt = os.path.join(aar_dir, lib, 'R.txt')
    manifest = os.path.join(aar_dir, lib, 'AndroidManifest.xml')
    if not os.path.isfile(r_txt) or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package == 'rolex.video.status.maker':
        continue
    types = {}
    for line in open(r_txt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in values:
            continue
        types.setdefault(parts[1], []).append(parts[2])
    path = os.path.join(out_dir, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(types):
            out.write('  public static final class %s {\n' % rtype)
            for name in types[rtype]:
                kind, value = values[(rtype, name)]
                if kind == 'int[]':
                    out.write('    public static int[] %s = %s;\n' % (name, value))
                else:
                    out.write('    public static int %s = %s;\n' % (name, value))
            out.write('  }\n')
        out.write('}\n')
