#!/usr/bin/env bash
# Maven generate-sources step. Usage: android-res.sh <target dir> <framework-res.apk> <extra R packages a:b>
# 1. unzip each AAR copied to target/aar (target/test-aar) into its own dir; its classes.jar and libs/*.jar
#    into target/classes (target/test-classes), which are on the compile and test class paths;
# 2. aapt over src/main/res + every AAR's res => target/generated-sources/r/**/R.java for the app package,
#    the extra packages and each AAR package that has resources, plus target/resources.apk for Robolectric.
set -euo pipefail
target=$1 framework=$2 pkgs=$3
unpack() { # <dir of .aar files> <class output dir>
  local f d j
  for f in "$1"/*.aar; do
    if [ ! -e "$f" ]; then continue; fi
    d=${f%.aar}
    rm -rf "$d" && mkdir -p "$d" "$2" && unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then  # AAR values are aapt2 syntax; aapt(1) needs <item type="id"> and no format= on android: attrs
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt2 accepts an @id/ that a later @+id/ declares; aapt(1) needs the + on the first use
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/test-aar" "$target/test-classes"
res=(-S src/main/res)   # first -S wins on duplicates: app before libraries
for d in "$target"/aar/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then  # library has resources => its code uses <its package>.R
    pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
  fi
done
mkdir -p "$target/generated-sources/r"
exec aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.apk" --extra-packages "${pkgs#:}"
