#!/usr/bin/env bash
# Quick compile: compiles the given source files (paths relative to src/main/java, or starting with stubs/ or
# src/, or absolute) against the libraries' classes in target/qc-base (made by tools/qc-setup.sh after one full
# build); pass every app file the given ones use. Used by tools/fast-sort.sh.
# The app's R is made again from THIS worktree's src/main/res each run (aapt, 4 s).
# Kotlin first (Java files passed are seen for resolution), then javac. Run it from the worktree root.
# Usage: cd /work/wt-X && bash /work/rules/qc.sh app/foo/A.kt com/x/B.java ...
#   or:  bash /work/rules/qc.sh -f listfile
# Errors print as e: file:line:col ...; output classes go to /tmp/qc-$$ (thrown away).
set -uo pipefail
R=~/.m2/repository; K=2.2.0
files=()
if [ "${1:-}" = -f ]; then mapfile -t files < "$2"; else files=("$@"); fi
srcs=()
for f in "${files[@]}"; do
  [ -z "$f" ] && continue
  case "$f" in /*|stubs/*|src/*) srcs+=("$f");; *) srcs+=("src/main/java/$f");; esac
done
B=${QC_BASE:-target/qc-base}; out=/tmp/qc-$$; mkdir -p $out/r
SARGS=(); for a in $(cat $B/aar-order.txt); do SARGS+=(-S $B/aar-res/$a); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/r -S src/main/res "${SARGS[@]}" 2>&1 | grep -v 'nothing matches overlay' ; srcs+=($out/r/com/obdetra/android/R.java)
cp="${QC_CLASSES:-$B/classes}:$(tr ":" "\n" < $B/cp.txt | grep -v '\.aar$' | paste -sd:)"
KCP=$R/org/jetbrains/kotlin/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar:$R/org/jetbrains/kotlin/kotlin-stdlib/$K/kotlin-stdlib-$K.jar:$R/org/jetbrains/kotlin/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar:$R/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$R/org/jetbrains/kotlin/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar:$R/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$R/org/jetbrains/annotations/13.0/annotations-13.0.jar
krc=0; mkdir -p $out/k
if printf '%s\n' "${srcs[@]}" | grep '\.kt$' > /dev/null; then
java -Xmx${QC_XMX:-3g} -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -jvm-target 17 -nowarn -Xnested-type-aliases \
  -Xnullability-annotations=@android.annotation:warn \
  -Xplugin=$R/org/jetbrains/kotlin/kotlin-parcelize-compiler/$K/kotlin-parcelize-compiler-$K.jar \
  -no-stdlib -no-reflect -cp "$cp" -d $out/k "${srcs[@]}" 2>&1 | grep -v '^warning:'
krc=${PIPESTATUS[0]}
fi
java_srcs=(); for s in "${srcs[@]}"; do case "$s" in *.java) java_srcs+=("$s");; esac; done
jrc=0
if [ $krc -eq 0 ] && [ ${#java_srcs[@]} -gt 0 ]; then
  javac -nowarn -proc:none -Xmaxerrs 100000 -cp "$out/k:$cp" -d $out/j "${java_srcs[@]}" 2>&1 | grep -v '^Note:'
  jrc=${PIPESTATUS[0]}
fi
rm -rf $out
[ $krc -eq 0 ] && [ $jrc -eq 0 ] && echo "QC: compiles" || echo "QC: errors (kotlin rc=$krc, javac rc=$jrc)"
