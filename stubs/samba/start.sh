#!/usr/bin/env bash
# Starts two Samba instances on 127.0.0.1 for runs and tests (needs root): one that also speaks
# SMB1 (port SMB_PORT, 4445) and one that speaks SMB2 and up only (port SMB2_PORT, 4446), each
# with the share "share" and the user SMB_USER / SMB_PASSWORD. State lives under SMB_DIR.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
dir="${SMB_DIR:-/tmp/pelvorix-samba}"
user="${SMB_USER:-smbuser}"
password="${SMB_PASSWORD:-smbpass}"

id "$user" >/dev/null 2>&1 || useradd --system --no-create-home --shell /usr/sbin/nologin "$user"

start() {
    local name=$1 port=$2 min=$3 d="$dir/$1"
    if [ -f "$d/run/smbd.pid" ] && kill -0 "$(cat "$d/run/smbd.pid")" 2>/dev/null; then
        return
    fi
    mkdir -p "$d"/{lock,state,cache,private,run,ncalrpc,share}
    chown "$user" "$d/share"
    sed -e "s|@DIR@|$d|g" -e "s|@PORT@|$port|g" -e "s|@MIN@|$min|g" -e "s|@USER@|$user|g" \
        "$here/smb.conf.in" > "$d/smb.conf"
    printf '%s\n%s\n' "$password" "$password" | smbpasswd -c "$d/smb.conf" -s -a "$user" >/dev/null
    smbd -D -s "$d/smb.conf"
    for _ in $(seq 50); do
        (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && return
        sleep 0.2
    done
    echo "smbd $name did not start on port $port" >&2
    cat "$d"/log.* >&2 || true
    exit 1
}

start smb1 "${SMB_PORT:-4445}" NT1
start smb2 "${SMB2_PORT:-4446}" SMB2_02
