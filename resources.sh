#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt (run by Maven in generate-sources, after the AARs
# are copied to target/aar): unpacks each AAR, puts its classes on the class path (target/classes),
# mends in the unpacked copies what aapt 1 can't read, then links the app's and the libraries'
# resources into target/resources.ap_ and writes R classes for the libraries only (the app's
# committed R.java keeps its numbers through res/values/public.xml).
set -euo pipefail
cd "$(dirname "$0")"
gen=target/generated-sources/r
rm -rf "$gen" target/aar-res
mkdir -p "$gen" target/classes
res_args=()
packages=()
for aar in target/aar/*.aar; do
    dir=target/aar-res/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes -x 'META-INF/*'; fi
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res_args+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.cardview's R is the committed one
        if [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
    fi
done
find target/aar-res -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
find target/aar-res -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F target/resources.ap_
rm "$gen/com/soldatro/moonphaseswidget/R.java"
