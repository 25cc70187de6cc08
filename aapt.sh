#!/usr/bin/env bash
# Build step (Maven runs it at generate-sources): unpacks the AARs that Maven copied, puts their
# classes on the main or the test class path, and runs Debian's aapt once over the app's resources
# and theirs. That makes R for the app and for each library package, the resource APK, and the
# test_config.properties through which Robolectric finds them. It also makes, once, the TLS key of
# the server replacement (which answers the service's HTTPS on port 8102) and the trust store with
# its certificate alone, which the tests' JVM trusts (surefire's argLine).
set -euo pipefail
target=$1
gen=$2
top=$(cd "$(dirname "$0")" && pwd)
rm -rf "$target/aar-x" "$gen"
mkdir -p "$target/aar-x" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$target"/aar-all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-x/$name"
    unzip -q -o "$aar" -d "$dir"
    out="$target/test-classes"
    [ -f "$target/aar/$name.aar" ] && out="$target/classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ "$out" = "$target/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -J "$gen" -M "$top/src/main/AndroidManifest.xml" \
    -S "$top/src/main/res" "${res[@]}" --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_"
rm -f "$gen/com/garretor/user/Manifest.java"  # the app keeps its own Manifest class
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.garretor.user
PROPS
tls="$target/tls"
if [ ! -f "$tls/trust.p12" ]; then
    mkdir -p "$tls"
    keytool -genkeypair -keystore "$tls/server.p12" -storetype PKCS12 -storepass changeit -alias server \
        -keyalg RSA -keysize 2048 -validity 3650 -dname CN=203.0.113.1 \
        -ext san=ip:203.0.113.1,ip:203.0.113.6,ip:203.0.113.10
    keytool -exportcert -rfc -keystore "$tls/server.p12" -storepass changeit -alias server -file "$tls/server.pem"
    keytool -importcert -noprompt -keystore "$tls/trust.p12" -storetype PKCS12 -storepass changeit \
        -alias server -file "$tls/server.pem"
fi
