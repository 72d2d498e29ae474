#!/usr/bin/env bash
# Installs MariaDB when it is missing, starts it on localhost:3306, lets root log in there with
# the empty password that the program uses, and loads the schema. Stored rows are kept.
set -e
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb -u root -e "ALTER USER 'root'@'localhost' IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('')"
mariadb -u root < tubesdesktop.sql
