#!/usr/bin/env bash
# Sets up tools/qc.sh after one full build (`mvn -B -o compile`): target/qc-base holds the libraries' classes
# (AAR classes and library R, no app classes), the AAR res in the pom's order, and the dependency classpath.
set -euo pipefail
cd "$(dirname "$0")/.."
B=target/qc-base; rm -rf $B; mkdir -p $B/classes
for a in target/aars/main/*.aar; do d=$(mktemp -d); unzip -qq -o "$a" 'classes.jar' 'libs/*.jar' -d $d 2>/dev/null || true
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] || continue; unzip -qq -o "$j" -d $B/classes -x 'META-INF/*' 2>/dev/null || true
    unzip -qq -o "$j" 'META-INF/*.kotlin_module' -d $B/classes 2>/dev/null || true; done; rm -rf $d; done
find target/generated-sources/r -name R.java | grep -v 'com/obdetra/android/R.java' > $B/libR.txt
javac -nowarn -d $B/classes @$B/libR.txt
cp -r target/aar-res $B/aar-res
for art in $(grep -o '<artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar</type>' pom.xml | grep -v '<scope>' \
    | sed 's#<artifactId>\([^<]*\)</artifactId><version>\([^<]*\)</version>.*#\1-\2#'); do [ -d $B/aar-res/$art ] && echo $art; done > $B/aar-order.txt
mvn -o -q dependency:build-classpath -Dmdep.outputFile=$B/cp.txt > /dev/null
