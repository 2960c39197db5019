#!/usr/bin/env bash
# Builds, then starts the stand-ins of stubs/ and the authentication API together; Ctrl-C stops both.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests install
java -jar stubs/target/stubs-1.0.0.jar &
trap 'kill $!' EXIT
java -jar 001_app/target/001_app-1.0.0.jar
