#!/usr/bin/env bash
# Makes what the stub server (stubs/server) needs in the folder given: a self-signed certificate
# for the names it answers, a trust store holding it, and a hosts file pointing those names here.
set -euo pipefail
dir=$1
names="api.dailymotion.com adservice.example"
mkdir -p "$dir"
printf '127.0.0.1 localhost %s\n' "$names" > "$dir/hosts"
[ -f "$dir/truststore.p12" ] && exit 0
rm -f "$dir/server.p12" "$dir/server.crt"
san=$(printf 'dns:%s,' $names)
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub server" \
    -ext "SAN=${san%,}" -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias stub -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.crt"
keytool -importcert -noprompt -alias stub -file "$dir/server.crt" -keystore "$dir/truststore.p12" \
    -storetype PKCS12 -storepass changeit
