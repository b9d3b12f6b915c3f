#!/usr/bin/env bash
# git merge driver for build-excludes.txt: the list only shrinks, so a path stays only if both sides keep it.
# usage (set in .git/config): merge-excludes.sh %O %A %B
python3 - "$2" "$3" <<'PY'
import sys
ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:3])
keep = set(theirs)
open(sys.argv[1], 'w').write(''.join(l + '\n' for l in ours if l in keep))
PY
