-- mod_bdd: the app's chat protocol on Prosody (stubs/xmpp, see README).
--
-- What the app's IM engine (SkyMessagingManager, Smack) expects of its server, and Prosody alone
-- does not do:
-- * every message gets a server id, <utid xmlns="urn:bdd:utid"> (base-32 microseconds, in time
--   order), and <delay xmlns="urn:xmpp:delay" from="sender"> whose text "Online history" marks a
--   message delivered live;
-- * the sender's devices get its stanza back with the same id, marked <echo xmlns="urn:bdd:echo"/>
--   (the sending one takes it as the echo it waits for before it marks a message sent); a stanza to
--   EchoOnlySys@<domain>, or with <self xmlns="urn:bdd:self"/>, goes to the sender's devices only;
-- * a group message to tid@conference.<domain> reaches the members of room tid, which the stand-in
--   server names (GET <bdd_stub_url>/bdddweb/api/xmpp/rooms/<tid>), from
--   tid@conference.<domain>/<sender's jid>; the app never joins the room; a member who muted the
--   room gets <mute xmlns="urn:bdd:mute"/> in his copy (so does a buddy who muted the room that a
--   one-to-one message's body names); a non-member gets an error back;
-- * history: <iq type="get" to="tid@conference..."><query xmlns="jabber:iq:bdd:muc:history"
--   fromUtid="..."/></iq> is answered with the room's messages after fromUtid, then the result;
--   an available presence gets the one-to-one messages after the utid it carries (all without
--   one), then <iq type="result"><query xmlns="jabber:iq:bdd:history"/></iq>;
-- * typing (chat states) is passed on live only; the client's XEP-0184 receipts are dropped;
-- * each group line is told to the stand-in server with its sender (POST <bdd_stub_url>/bdddweb/api/xmpp/lines/<tid>
--   {id, sender}); a read receipt of one (<receipt xmlns="urn:bdd:receipt" id room="tid@conference..."/>, one-to-one
--   to the line's sender) is first told to it (POST .../xmpp/receipts/<tid> {id, reader, sender}), which lists the
--   line's readers, and is passed on only when it names a new reader ({firstRead}): the reader's other device
--   sends its own receipt of the line, which the sender must not count again;
-- * group conference calls: <iq type="set" to="tid@conference..."><conference
--   xmlns="urn:bdd:conference" action="create|join|leave"/></iq> from a member of room tid, for a
--   conference the stand-in server started (GET <bdd_stub_url>/bdddweb/api/xmpp/conferences/<tid>),
--   is answered with its cid (tid:utid) and result created, joined or left (error otherwise); a
--   create sends the room's members <conference cid status="start"> with the creator's custom info
--   (the callee list), the last leave sends status="stop" and ends it at the stand-in server, as
--   does its creator's leave before any create;
--   one-to-one calls' Jingle stanzas are plain messages and IQs between two accounts;
-- * accounts: PUT /bdd/users/<name> with the password as body (loopback), from the stand-in
--   server when it makes an account;
-- * events: POST /bdd/events/<name> with a message body as body (a notification's JSON), from the
--   stand-in server: a one-to-one message from the server's own jid to that user; with ?except=<resource>, to his
--   devices but the one signed in as that resource (the one whose call made the change), now and in its history.
-- * notices: POST /bdd/notices/<tid> with {sender, body, members, muted} (JSON), from the stand-in server when a member
--   makes a group tool's item (it names the room's members, as it can't answer room_info while it makes the call): a room
--   message of that body (a ChatRoom notice) from the sender to every member of room tid, his devices too (not as an
--   echo: his own line is the server's), muted members' copies marked <mute/>.
-- * link previews: POST /bdd/previews with {from, to, id, url} (JSON), from the stand-in server when
--   the app asks it for a sent line's preview: the line's chat (to: a user, or tid@conference...) and
--   its sender get <supplement xmlns="urn:bdd:supplement" id="line's id"><previewurl
--   xmlns="urn:bdd:previewurl">the preview's url</previewurl></supplement> from the line's sender.
-- Messages are kept in memory only.

local st = require "util.stanza";
local jid_split, jid_bare = require "util.jid".split, require "util.jid".bare;
local json = require "util.json";
local http = require "net.http";
local http_util = require "util.http";
local async = require "util.async";
local datetime = require "util.datetime";
local gettime = require "util.time".now;
local usermanager = require "core.usermanager";

local host = module.host;
local conference = "conference." .. host;
local stub_url = module:get_option_string("bdd_stub_url");
local bare_sessions = prosody.bare_sessions;

-- A call to the stand-in server, waited for while handling a stanza of origin's session (nil: none). While a
-- stanza waits, Prosody does not read its session's connection, and Prosody 0.12.3 (net.server_epoll) then
-- resumes reading only when the socket signals new data: what it had already taken into its buffer stayed
-- there until the client sent again (a sender's last lines, when he sent many in a row). A pause of no time
-- once the answer is in reads what the connection holds.
local function stub_call(origin, path, options)
	local response = async.wait_for(http.request(stub_url .. path, options));
	if origin and origin.conn and origin.conn.pausefor then origin.conn:pausefor(0); end
	return response;
end

local P2P_HISTORY, MUC_HISTORY = "jabber:iq:bdd:history", "jabber:iq:bdd:muc:history";

-- Archives: one-to-one stanzas per user (bare jid), group stanzas per tid, oldest first.
local p2p_archive, room_archive = {}, {};

-- A UTID: microseconds since 1970 in base 32 (digits 0-9A-V), at least a millisecond newer than the
-- last one, since the app orders messages by the UTID's milliseconds.
local last_micros = 0;
local digits = "0123456789ABCDEFGHIJKLMNOPQRSTUV";
local function new_utid()
	local micros = math.floor(gettime() * 1000000);
	if micros < last_micros + 1000 then micros = last_micros + 1000; end
	last_micros = micros;
	local out = "";
	while micros > 0 do
		local d = micros % 32;
		out = digits:sub(d + 1, d + 1) .. out;
		micros = (micros - d) / 32;
	end
	return out;
end

-- UTIDs of the same length compare as strings; a shorter one is older.
local function utid_after(utid, since)
	if not since or since == "" then return true; end
	if #utid ~= #since then return #utid > #since; end
	return utid > since;
end

-- The stanza as one receiver gets it: the utid and the delay that names the sender.
local function stamped(entry, online)
	local copy = st.clone(entry.stanza);
	copy:tag("utid", { xmlns = "urn:bdd:utid" }):text(entry.utid):up();
	copy:tag("delay", { xmlns = "urn:xmpp:delay", from = entry.sender, stamp = datetime.datetime(entry.time) })
		:text(online and "Online history" or "History"):up();
	return copy;
end

-- The copy that goes back to the sender's devices, the sending one taking it as the echo.
local function echoed(stanza)
	return st.clone(stanza):tag("echo", { xmlns = "urn:bdd:echo" }):up();
end

-- Sends to every signed-in resource of a bare jid (but except, when one is named).
local function deliver(bare, stanza, except)
	local user = bare_sessions[bare];
	if not user then return; end
	for _, session in pairs(user.sessions) do
		if session.full_jid and session.resource ~= except then
			local copy = st.clone(stanza);
			copy.attr.to = session.full_jid;
			session.send(copy);
		end
	end
end

local function archive(list, key, entry)
	local entries = list[key];
	if not entries then entries = {}; list[key] = entries; end
	table.insert(entries, entry);
end

-- The members of group tid as the stand-in server knows them: { members = {uid...}, muted = {uid...} },
-- or nil when there is no such room (asked while handling a stanza of origin's session, see stub_call).
local function room_info(origin, tid)
	local response = stub_call(origin, "/bdddweb/api/xmpp/rooms/" .. tid);
	if not response or response.code ~= 200 then return nil; end
	return json.decode(response.body);
end

local function contains(list, value)
	for _, v in ipairs(list or {}) do
		if v == value then return true; end
	end
	return false;
end

local function is_receipt_only(stanza)
	-- XEP-0184 receipts that the client sends back: the server has no use for them.
	return stanza:get_child("received", "urn:xmpp:receipts") and not stanza:get_child("body");
end

-- Whether the receiver muted the buddies' room that a one-to-one message's body names.
local function muted_by(origin, uid, stanza)
	local ok, body = pcall(json.decode, stanza:get_child_text("body") or "");
	if not ok or type(body) ~= "table" or type(body.tid) ~= "string" then return false; end
	local room = room_info(origin, body.tid);
	return room ~= nil and contains(room.muted, uid);
end

-- A one-to-one message: to the receiver (or only to the sender's other resources with <self/>),
-- the echo to the sender.
local function p2p_message(event)
	local origin, stanza = event.origin, event.stanza;
	if stanza.attr.type == "error" or is_receipt_only(stanza) then return true; end
	local to = stanza.attr.to and jid_bare(stanza.attr.to) or (origin.username .. "@" .. host);
	local sender = origin.username .. "@" .. host;
	local node, to_host = jid_split(to);
	if to_host ~= host then return; end
	if to == sender and stanza:get_child("status", "urn:bdd:status") then
		return true; -- the device's push token: nothing to route
	end
	stanza.attr.from = origin.full_jid;
	stanza.attr.to = to;
	local receipt = stanza:get_child("receipt", "urn:bdd:receipt");
	local room_tid, room_host = jid_split(receipt and receipt.attr.room);
	if room_host == conference then
		-- a member read a group line: the stand-in server learns it before the line's sender does
		local response = stub_call(origin, "/bdddweb/api/xmpp/receipts/" .. room_tid, { method = "POST",
			headers = { ["Content-Type"] = "application/json" },
			body = json.encode({ id = receipt.attr.id, reader = origin.username, sender = node }) });
		if response and response.code == 200 and not json.decode(response.body).firstRead then
			return true; -- he had read it already (on another device)
		end
	end
	if stanza:get_child("composing", "http://jabber.org/protocol/chatstates") and not stanza:get_child("body") then
		deliver(to, stanza); -- typing: live only, no echo
		return true;
	end
	local entry = { utid = new_utid(), time = os.time(), sender = sender, stanza = st.clone(stanza) };
	local live = stamped(entry, true);
	if node == "EchoOnlySys" then
		-- only back to the sender's devices, from the echo-only system jid
		live.attr.from = node .. "@" .. host;
		deliver(sender, live:tag("echo", { xmlns = "urn:bdd:echo" }):up());
		return true;
	end
	if not (to == sender or stanza:get_child("self", "urn:bdd:self")) then
		archive(p2p_archive, to, entry);
		deliver(to, muted_by(origin, node, stanza) and st.clone(live):tag("mute", { xmlns = "urn:bdd:mute" }):up() or live);
	end
	archive(p2p_archive, sender, entry);
	deliver(sender, echoed(live));
	return true;
end

-- A room's message, kept in its history and sent to each member (marked for those who muted the room), the
-- sender's own devices, where one is named, getting it as echo.
local function room_message(tid, members, muted, entry, echo_to)
	archive(room_archive, tid, entry);
	local live = stamped(entry, true);
	for _, uid in ipairs(members) do
		local copy = uid == echo_to and echoed(live) or live;
		if contains(muted, uid) then
			copy = st.clone(copy):tag("mute", { xmlns = "urn:bdd:mute" }):up();
		end
		deliver(uid .. "@" .. host, copy);
	end
end

-- A group message: to every member of the room, the sender's own session getting it as echo.
local function group_message(event)
	local origin, stanza = event.origin, event.stanza;
	if is_receipt_only(stanza) then return true; end
	local tid = jid_split(stanza.attr.to);
	local sender = origin.username .. "@" .. host;
	local room = room_info(origin, tid);
	if not room or not contains(room.members, origin.username) then
		origin.send(st.error_reply(stanza, "cancel", room and "forbidden" or "item-not-found"));
		return true;
	end
	stanza.attr.from = tid .. "@" .. conference .. "/" .. sender;
	stanza.attr.to = tid .. "@" .. conference;
	if stanza:get_child("composing", "http://jabber.org/protocol/chatstates") and not stanza:get_child("body") then
		for _, uid in ipairs(room.members) do
			if uid ~= origin.username then deliver(uid .. "@" .. host, stanza); end
		end
		return true;
	end
	stub_call(origin, "/bdddweb/api/xmpp/lines/" .. tid, { method = "POST",
		headers = { ["Content-Type"] = "application/json" },
		body = json.encode({ id = stanza.attr.id, sender = origin.username }) });
	room_message(tid, room.members, room.muted, { utid = new_utid(), time = os.time(), sender = sender, stanza = st.clone(stanza) }, origin.username);
	return true;
end

module:hook("pre-message/bare", function (event)
	local to = event.stanza.attr.to;
	local _, to_host = jid_split(to);
	if to_host == conference then return group_message(event); end
	return p2p_message(event);
end, 10);
module:hook("pre-message/full", function (event)
	local _, to_host = jid_split(event.stanza.attr.to);
	if to_host == conference then
		event.stanza.attr.to = jid_bare(event.stanza.attr.to);
		return group_message(event);
	end
	return p2p_message(event);
end, 10);

-- Room history: the messages after fromUtid, then the answer.
module:hook("pre-iq/bare", function (event)
	local origin, stanza = event.origin, event.stanza;
	local query = stanza:get_child("query", MUC_HISTORY);
	local tid, to_host = jid_split(stanza.attr.to);
	if not query or to_host ~= conference or stanza.attr.type ~= "get" then return; end
	local room = room_info(origin, tid);
	if not room or not contains(room.members, origin.username) then
		origin.send(st.error_reply(stanza, "cancel", "item-not-found"));
		return true;
	end
	for _, entry in ipairs(room_archive[tid] or {}) do
		if utid_after(entry.utid, query.attr.fromUtid) then
			local copy = stamped(entry, false);
			copy.attr.to = origin.full_jid;
			origin.send(copy);
		end
	end
	origin.send(st.reply(stanza):tag("query", { xmlns = MUC_HISTORY }));
	return true;
end, 10);

-- Conference calls: the running ones by tid, { cid = "tid:utid", members = { [uid] = true } }.
local CONFERENCE, conferences = "urn:bdd:conference", {};

-- A start or stop of a conference, as a room message from its sender, to the room's members.
local function conference_status(tid, room, sender, did, status, conf, custom)
	local msg = st.message({ type = "groupchat", id = new_utid(), from = tid .. "@" .. conference .. "/" .. sender })
		:tag("conference", { xmlns = CONFERENCE, cid = conf.cid, status = status });
	if custom then msg:add_child(st.clone(custom)); end
	msg:up():tag("domain", { xmlns = "urn:bdd:domain" }):text(did):up();
	local entry = { utid = new_utid(), time = os.time(), sender = sender, stanza = msg };
	archive(room_archive, tid, entry);
	for _, uid in ipairs(room.members) do deliver(uid .. "@" .. host, stamped(entry, true)); end
end

module:hook("pre-iq/bare", function (event)
	local origin, stanza = event.origin, event.stanza;
	local ext = stanza:get_child("conference", CONFERENCE);
	local tid, to_host = jid_split(stanza.attr.to);
	if not ext or to_host ~= conference or stanza.attr.type ~= "set" then return; end
	local action, conf, sender = ext.attr.action, conferences[tid], origin.username .. "@" .. host;
	local room, started = room_info(origin, tid), stub_call(origin, "/bdddweb/api/xmpp/conferences/" .. tid);
	local result = "error";
	if room and contains(room.members, origin.username) and started and started.code == 200 then
		if action == "create" and not conf then
			conf = { cid = tid .. ":" .. new_utid(), members = { [origin.username] = true } };
			conferences[tid], result = conf, "created";
			conference_status(tid, room, sender, json.decode(started.body).did, "start", conf, ext:get_child("custom"));
		elseif (action == "join" or action == "create") and conf then
			conf.members[origin.username], result = true, "joined";
		elseif action == "leave" and conf then
			conf.members[origin.username], result = nil, "left";
			if next(conf.members) == nil then
				conferences[tid] = nil;
				conference_status(tid, room, sender, json.decode(started.body).did, "stop", conf);
				http.request(stub_url .. "/bdddweb/api/xmpp/conferences/" .. tid, { method = "DELETE" });
			end
		elseif action == "leave" and json.decode(started.body).creatorUid == origin.username then
			-- its creator left before creating it here: the conference it started ends unentered
			result = "left";
			stub_call(origin, "/bdddweb/api/xmpp/conferences/" .. tid, { method = "DELETE" });
		end
	end
	origin.send(st.reply(stanza):tag("conference", { xmlns = CONFERENCE, action = action, cid = conf and conf.cid, result = result }));
	return true;
end, 10);

-- One-to-one history after the utid of an available presence (all of it without one).
module:hook("pre-presence/bare", function (event)
	local origin, stanza = event.origin, event.stanza;
	if stanza.attr.to or stanza.attr.type then return; end
	local since = stanza:get_child_text("utid", "urn:bdd:utid");
	for _, entry in ipairs(p2p_archive[origin.username .. "@" .. host] or {}) do
		if utid_after(entry.utid, since) and entry.except ~= origin.resource then
			local copy = stamped(entry, false);
			copy.attr.to = origin.full_jid;
			origin.send(copy);
		end
	end
	origin.send(st.iq({ type = "result", id = "history-" .. new_utid(), to = origin.full_jid })
		:tag("query", { xmlns = P2P_HISTORY }));
end, 10);

-- Accounts, made by the stand-in server.
module:depends("http");
module:provides("http", {
	route = {
		["PUT /users/*"] = function (event, name)
			local password = event.request.body;
			if not name or name == "" or not password or password == "" then return 400; end
			local ok, err;
			if usermanager.user_exists(name, host) then
				ok, err = usermanager.set_password(name, password, host);
			else
				ok, err = usermanager.create_user(name, password, host);
			end
			if not ok then
				module:log("error", "Could not make account %s: %s", name, tostring(err));
				return 500;
			end
			return 204;
		end;
		["POST /previews"] = function (event)
			local ok, p = pcall(json.decode, event.request.body or "");
			if not ok or type(p) ~= "table" or not p.from or not p.to or not p.id or not p.url then return 400; end
			local sender, tid, to_host = jid_bare(p.from), jid_split(p.to);
			local msg = st.message({ id = new_utid() })
				:tag("supplement", { xmlns = "urn:bdd:supplement", id = p.id })
				:tag("previewurl", { xmlns = "urn:bdd:previewurl" }):text(p.url):up():up();
			local entry = { utid = new_utid(), time = os.time(), sender = sender, stanza = msg };
			if to_host == conference then
				local room = room_info(nil, tid);
				if not room then return 404; end
				msg.attr.type, msg.attr.from, msg.attr.to = "groupchat", tid .. "@" .. conference .. "/" .. sender, tid .. "@" .. conference;
				archive(room_archive, tid, entry);
				for _, uid in ipairs(room.members) do deliver(uid .. "@" .. host, stamped(entry, true)); end
			else
				local to = jid_bare(p.to);
				msg.attr.type, msg.attr.from, msg.attr.to = "chat", sender, to;
				for _, bare in ipairs({ to, sender }) do
					archive(p2p_archive, bare, entry);
					deliver(bare, stamped(entry, true));
				end
			end
			return 204;
		end;
		["POST /notices/*"] = function (event, tid)
			local ok, p = pcall(json.decode, event.request.body or "");
			if not ok or type(p) ~= "table" or not p.sender or not p.body or not contains(p.members, p.sender) then return 400; end
			local sender = p.sender .. "@" .. host;
			local msg = st.message({ type = "groupchat", id = new_utid(), from = tid .. "@" .. conference .. "/" .. sender, to = tid .. "@" .. conference })
				:tag("body"):text(p.body):up();
			room_message(tid, p.members, p.muted, { utid = new_utid(), time = os.time(), sender = sender, stanza = msg });
			return 204;
		end;
		["POST /events/*"] = function (event, name)
			local body = event.request.body;
			if not name or name == "" or not body or body == "" then return 400; end
			local to = name .. "@" .. host;
			local stanza = st.message({ type = "chat", from = host, to = to }):tag("body"):text(body):up();
			-- the device that made the change (?except=its resource) is not told of it, now or in its history
			local query = event.request.url.query;
			local except = query and http_util.formdecode(query).except or nil;
			local entry = { utid = new_utid(), time = os.time(), sender = host, stanza = stanza, except = except };
			archive(p2p_archive, to, entry);
			deliver(to, stamped(entry, true), except);
			return 204;
		end;
	};
});
