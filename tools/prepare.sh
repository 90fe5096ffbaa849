#!/usr/bin/env bash
# Build helper run by the pom (generate-sources): copies the sources that are in the build,
# unpacks the AARs' classes, runs Debian's aapt over the app's and the AARs' resources, and
# builds the native keys stand-in. Output goes under target/ only.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T stubs

# 1. Sources: src/main/java less the files listed in build/pending.txt.
rm -rf $T/build-src && mkdir -p $T/build-src
grep -v '^\s*\(#\|$\)' build/pending.txt 2>/dev/null | sed 's/\s*$//' | sort -u > $T/pending.lst || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/all-src.lst
comm -23 $T/all-src.lst $T/pending.lst > $T/build-src.lst
tar -C src/main/java -cf - -T $T/build-src.lst | tar -C $T/build-src -xf -
echo "prepare: $(wc -l < $T/build-src.lst) of $(wc -l < $T/all-src.lst) source files in the build"
# Tests: src/test/java less the lines of build/pending.txt that start with src/test/java/.
rm -rf $T/build-test-src && mkdir -p $T/build-test-src
if [ -d src/test/java ]; then
  (cd src/test/java && find . -type f | sed 's|^\./||' | sort) > $T/all-test.lst
  sed -n 's|^src/test/java/||p' $T/pending.lst | comm -23 $T/all-test.lst - > $T/build-test.lst
  tar -C src/test/java -cf - -T $T/build-test.lst | tar -C $T/build-test-src -xf -
fi

# 2. AARs: classes into target/classes (test-only AARs into target/test-classes), res copied.
mkdir -p $T/classes $T/test-classes $T/aar
unpack() { # aar, classes dir
  local name; name=$(basename "$1" .aar); local d=$T/aar/$name
  if [ ! -d "$d" ]; then mkdir -p "$d" && unzip -qo "$1" -d "$d"; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do  # exit 11: nothing but META-INF inside
    [ -f "$j" ] && { unzip -qqo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; unzip -qqo "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; }
  done
  return 0
}
# The sliding panel library was built against the old support library: jetifier gives it the androidx names.
for a in $T/aars/*/library-3.4.0.aar; do
  [ -f "$a.jetified" ] || { java -cp "$T/jetifier/*" tools/Jetify.java "$a" "$a.tmp" && mv "$a.tmp" "$a" && touch "$a.jetified" && rm -rf $T/aar/library-3.4.0; }
done
for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars/all/*.aar; do [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" $T/test-classes; done

# Library res, in the order the pom lists the AARs (dependents first), rewritten for aapt 10.
rm -rf $T/aar-res && mkdir -p $T/aar-res
SARGS=(); PKGS=()
for art in $(grep -o '<artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar</type>' pom.xml \
             | grep -v '<scope>' | sed 's#<artifactId>\([^<]*\)</artifactId><version>\([^<]*\)</version>.*#\1-\2#'); do
  d=$T/aar/$art
  [ -d "$d" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  r=$T/aar-res/$art; cp -r "$d/res" "$r"
  find "$r" -maxdepth 1 -type d | { grep -E -- '-v(3[1-9]|[4-9][0-9])' || true; } | xargs -r rm -rf
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="fraction">\2</item>#g' {} +
  for f in $(grep -rhoE '<dimen name="[^"]*">[0-9.]+%' "$d/res" | cut -d'"' -f2); do
    grep -rl "@dimen/$f\b" "$r" | xargs -r sed -i "s#@dimen/$f\b#@fraction/$f#g"; done
  find "$r" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  find "$r" -path '*/color*' -name '*.xml' -exec sed -i -E -e 's#\s(android|app):lStar="[^"]*"##g' {} +
  SARGS+=(-S "$r")
done

# 3. aapt: R for the app and every library package, and the resource APK.
# com.razorpay has no AAR here (stand-in in stubs/com/razorpay); its R carries the app's ids.
PKGS+=(com.razorpay)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
RES=(); [ -d src/main/res ] && RES=(-S src/main/res); [ -d src/main/assets ] && RES+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ "${RES[@]}" "${SARGS[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

# 4. The native keys stand-in, on java.library.path for the tests.
if [ -x stubs/native/build.sh ] || [ -f stubs/native/build.sh ]; then bash stubs/native/build.sh $T/native; fi
