-- Prosody settings of the app's XMPP server for development and tests (stubs/xmpp, see README).
-- The stand-in server (stubs/server, option --xmpp) runs `prosody -F --config` on this file and sets:
--   BDD_XMPP_DIR        a scratch folder (pid file, log)
--   BDD_XMPP_PORT       the client port on 127.0.0.1
--   BDD_XMPP_HTTP_PORT  the port of mod_bdd's account call on 127.0.0.1
--   BDD_XMPP_DOMAIN     the XMPP domain (the login answer's imSystemData.domain)
--   BDD_STUB_URL        the stand-in server's address, asked for the members of a room
-- Everything is kept in memory and forgotten when Prosody stops.

run_as_root = true
pidfile = ENV_BDD_XMPP_DIR .. "/prosody.pid"
data_path = ENV_BDD_XMPP_DIR
log = { { levels = { min = "info" }, to = "file", filename = ENV_BDD_XMPP_DIR .. "/prosody.log" } }
plugin_paths = { ENV_BDD_XMPP_MODULES }

interfaces = { "127.0.0.1" }
c2s_ports = { tonumber(ENV_BDD_XMPP_PORT) }
s2s_ports = {}
component_ports = {}
http_interfaces = { "127.0.0.1" }
http_ports = { tonumber(ENV_BDD_XMPP_HTTP_PORT) }
https_ports = {}
http_default_host = ENV_BDD_XMPP_DOMAIN
certificates = ENV_BDD_XMPP_DIR

-- Loopback only and no certificate: the client finds no STARTTLS and logs in with SCRAM.
c2s_require_encryption = false
storage = "memory"
authentication = "internal_hashed"

modules_enabled = { "roster", "saslauth", "disco", "ping", "time", "posix", "http", "bdd" }
modules_disabled = { "offline", "s2s" }

bdd_stub_url = ENV_BDD_STUB_URL

VirtualHost (ENV_BDD_XMPP_DOMAIN)
