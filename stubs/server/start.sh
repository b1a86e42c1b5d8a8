#!/bin/sh
# Starts the content server stand-in (server.py) in the background on
# https://127.0.0.1:443 and waits until it answers. It stands in for the hosts
# listed in ./hosts; the JVM reaches it with
#   -Djdk.net.hosts.file=stubs/server/hosts
#   -Djavax.net.ssl.trustStore=stubs/server/tls/truststore.p12
#   -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
# Stop it with stubs/server/stop.sh. Needs root (port 443) and python3.
# PID and log go to $STAND_IN_RUN_DIR (default /tmp/content-stand-in).
set -e
DIR=$(cd "$(dirname "$0")" && pwd)
RUN=${STAND_IN_RUN_DIR:-/tmp/content-stand-in}
PY=${PYTHON:-python3}
mkdir -p "$RUN"

answers() {
  curl -s -o /dev/null --max-time 2 -f --cacert "$DIR/tls/cert.pem" \
    --resolve content.example:443:127.0.0.1 https://content.example/api/journal.php
}

if answers; then
  echo "content stand-in already answering on 443"
  exit 0
fi
if [ -f "$RUN/server.pid" ] && kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null; then
  echo "content stand-in (pid $(cat "$RUN/server.pid")) runs but does not answer; see $RUN/server.log" >&2
  exit 1
fi

nohup "$PY" "$DIR/server.py" >"$RUN/server.log" 2>&1 </dev/null &
echo $! >"$RUN/server.pid"

i=0
while [ $i -lt 50 ]; do
  if answers; then
    echo "content stand-in started (pid $(cat "$RUN/server.pid")), log $RUN/server.log"
    exit 0
  fi
  if ! kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null; then
    echo "content stand-in exited; log follows" >&2
    cat "$RUN/server.log" >&2
    rm -f "$RUN/server.pid"
    exit 1
  fi
  i=$((i + 1))
  sleep 0.2
done
echo "content stand-in did not answer within 10 s; see $RUN/server.log" >&2
exit 1
