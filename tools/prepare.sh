#!/usr/bin/env bash
# Build step run by the pom before compiling: jetifies the four support-library artifacts, puts the classes of every
# AAR on the class path (target/classes; the androidx.test ones on the test class path), adds the stand-ins of stubs/,
# links src/main/res with every AAR's res/ through Debian's aapt into one resource package, writes the R classes (and
# com.telnonia.R2) beside the sources, and points Robolectric at that package.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ ! -f $T/aar/.unpacked ]; then
  mkdir -p $T/jetified $T/classes $T/test-classes
  java -cp "$T/jetifier/*" tools/Jetify.java $T/jetify-in $T/jetified
  for f in $T/aar-files/*.aar $T/jetified/*.aar; do
    n=$(basename "$f" .aar); rm -rf "$T/aar/$n"; mkdir -p "$T/aar/$n"; unzip -q -o "$f" -d "$T/aar/$n"
  done
  for j in $T/jetified/*.jar; do unzip -q -o "$j" -d $T/classes; done
  for d in $T/aar/*/; do
    case $(basename "$d") in *.monitor|*.espresso-idling-resource) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
  done
  touch $T/aar/.unpacked
fi

# stand-ins for libraries that no registry serves: stubs/<library>/ holds package folders, compiled with the app
for d in stubs/*/; do [ -d "$d" ] && cp -r "$d". $T/src/; done

res=(-S src/main/res)
[ -d src/main/assets ] && res+=(-A src/main/assets)
pkgs=com.telnonia:com.cynenix.mirhythm:com.torvovik.blecore
for d in $T/aar/*/; do
  [ -d "$d"res ] && res+=(-S "$d"res)
  p=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m -J $T/src -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  --extra-packages "$pkgs" -I $FRAMEWORK -F $T/app.ap_
sed 's/public final class R {/public final class R2 {/' $T/src/com/telnonia/R.java > $T/src/com/telnonia/R2.java

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.velbelix.gjyunyingw
PROPS
