#!/bin/sh
# Stops the content server stand-in that stubs/server/start.sh started (by the
# pid it recorded in $STAND_IN_RUN_DIR, default /tmp/content-stand-in).
RUN=${STAND_IN_RUN_DIR:-/tmp/content-stand-in}
if [ -f "$RUN/server.pid" ]; then
  PID=$(cat "$RUN/server.pid")
  if kill "$PID" 2>/dev/null; then
    echo "content stand-in (pid $PID) stopped"
  else
    echo "content stand-in (pid $PID) was not running"
  fi
  rm -f "$RUN/server.pid"
else
  echo "content stand-in is not running (no $RUN/server.pid)"
fi
