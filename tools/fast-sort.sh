#!/usr/bin/env bash
# Faster re-sort of build/pending.txt than pending-sort.sh (run at the repo root after tools/qc-setup.sh): tools/qc.sh
# over every file not pending; the files with errors, and every file that names them (tools/closure.py), wait; again until it compiles.
set -uo pipefail
P=build/pending.txt
MARK='# --- files that do not compile yet (tools/pending-sort.sh writes below this line) ---'
sed -i "/^$(printf '%s' "$MARK" | sed 's/[]\/$*.^[]/\\&/g')\$/q" $P
for round in $(seq 1 15); do
  (cd src/main/java && find . -name "*.kt" -o -name "*.java" | sed 's#^\./##' | sort) > /tmp/fs-all.txt
  grep -v '^#' $P | sed '/^$/d' | sort > /tmp/fs-p.txt
  comm -23 /tmp/fs-all.txt /tmp/fs-p.txt > /tmp/fs-in.txt
  find stubs -name "*.kt" -o -name "*.java" >> /tmp/fs-in.txt
  QC_XMX=10g bash tools/qc.sh -f /tmp/fs-in.txt > /tmp/fs-$round.log 2>&1
  if tail -1 /tmp/fs-$round.log | grep -q "QC: compiles"; then echo "round $round: compiles ($(wc -l < /tmp/fs-in.txt) files)"; exit 0; fi
  new=$(grep -oE '^src/main/java/[^:]+\.(kt|java):' /tmp/fs-$round.log | sed -E 's#^src/main/java/##; s#:$##' | sort -u)
  if [ -z "$new" ]; then echo "round $round: errors but no file named; see /tmp/fs-$round.log"; exit 1; fi
  echo "$new" >> $P
  python3 tools/closure.py . | sed "s/^/round $round: $(echo "$new" | wc -l) with errors; /"
done
