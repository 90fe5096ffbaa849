#!/usr/bin/env bash
# Re-sorts build/pending.txt. Lines above the marker are kept as they are (files left out on
# purpose, with their reasons); below it, the files that do not compile yet are listed again:
# the list is emptied, then every file named in a compile error is added until the build compiles.
# Usage: tools/pending-sort.sh [--continue]   (1-2 minutes a round, usually 5-15 rounds;
#        --continue keeps the list as it is and adds to it)
set -uo pipefail
cd "$(dirname "$0")/.."
P=build/pending.txt
MARK='# --- files that do not compile yet (tools/pending-sort.sh writes below this line) ---'
touch $P
grep -qxF -- "$MARK" $P || printf '%s\n' "$MARK" >> $P
[ "${1:-}" = --continue ] || sed -i "/^$(printf '%s' "$MARK" | sed 's/[]\/$*.^[]/\\&/g')\$/q" $P
for round in $(seq 1 40); do
  MAVEN_OPTS="${MAVEN_OPTS:--Xmx10g}" mvn -B -o -q -Dkotlin.compiler.daemon=false compile > target/sort.log 2>&1 && { echo "round $round: compiles"; exit 0; }
  new=$( { grep -oE 'target/build-src/[^:]+\.(kt|java):' target/sort.log | sed -E 's#target/build-src/##; s#:$##'; } | sort -u)
  if [ -z "$new" ]; then echo "round $round: failed with no file named; see target/sort.log"; exit 1; fi
  echo "round $round: $(echo "$new" | wc -l) files set aside"
  echo "$new" >> $P
done
