// Stand-in for a Tezos node: serves contract storage from a JSON state file and takes operations
// signed with the Ed25519 key of the contract's administrator. It runs no contract code.
// Usage: node stubs/tezos-node.js STATE_FILE [PORT]
const crypto = require('crypto');
const fs = require('fs');
const http = require('http');

const state = JSON.parse(fs.readFileSync(process.argv[2], 'utf8'));
const port = Number(process.argv[3] || 8732);
const storagePath = /^\/chains\/main\/blocks\/head\/context\/contracts\/([^/]+)\/storage$/;

http.createServer((req, res) => {
	let body = '';
	req.on('data', (chunk) => body += chunk);
	req.on('end', () => {
		const answer = (status, value) => {
			res.writeHead(status);
			res.end(status == 200 ? JSON.stringify(value) : value);
		};
		const match = storagePath.exec(req.url);
		if (req.method == 'GET' && match) {
			const storage = state.contracts[match[1]];
			return storage ? answer(200, storage) : answer(404, 'Unknown contract: ' + match[1]);
		}
		if (req.method != 'POST' || req.url != '/injection/operation') {
			return answer(404, 'Unknown path: ' + req.url);
		}
		try {
			const signed = JSON.parse(body);
			const bytes = Buffer.from(signed.slice(0, -128), 'hex');
			const operation = JSON.parse(bytes);
			const publicKey = state.keys[state.contracts[operation.destination].administrator];
			const key = crypto.createPublicKey({ key: { kty: 'OKP', crv: 'Ed25519', x: Buffer.from(publicKey, 'hex').toString('base64url') }, format: 'jwk' });
			if (!crypto.verify(null, bytes, key, Buffer.from(signed.slice(-128), 'hex'))) {
				return answer(400, 'The signature does not match the administrator\'s key');
			}
			const hash = crypto.createHash('sha256').update(signed).digest('hex');
			console.log(hash, operation.destination, operation.entrypoint, JSON.stringify(operation.parameters));
			answer(200, hash);
		} catch (e) {
			answer(400, 'Malformed operation: ' + e.message);
		}
	});
}).listen(port, '127.0.0.1', () => console.log('Tezos node stand-in listening on 127.0.0.1:' + port));
