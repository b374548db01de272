#!/usr/bin/env bash
# The start: serves the stand-in catalogue (stubs/catalogue) on localhost:8000, the default of
# Constants.api_a, and starts MainActivity under Robolectric, printing what its first page shows.
set -eu
cd "$(dirname "$0")"
python3 -m http.server 8000 --bind 127.0.0.1 --directory stubs/catalogue > /dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
