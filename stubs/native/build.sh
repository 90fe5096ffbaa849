#!/usr/bin/env bash
# Builds the native keys stand-in (keys.c) into OUTDIR/libkeys.so with the machine's gcc,
# on x86_64 and arm64 alike. JNI headers come from $JAVA_HOME or from the javac on the PATH.
set -euo pipefail
OUT=${1:?usage: build.sh OUTDIR}
HERE=$(cd "$(dirname "$0")" && pwd)
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
[ -f "$JDK/include/jni.h" ] || JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" "$HERE/keys.c" -o "$OUT/libkeys.so"
