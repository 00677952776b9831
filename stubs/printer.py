#!/usr/bin/env python3
# Stand-in for the network receipt printer (ESC/POS over raw TCP, port 9100) that the app
# prints to through net.posprinter. It only receives and stores: every byte of every
# connection is appended to one file, each connection starting with a marker line
#     \n--- connection <n> ---\n
# It sends nothing back and interprets nothing. Bytes are stored as they arrive, so two
# connections open at the same time may interleave after their markers.
#
# Run: python3 stubs/printer.py [PORT] [OUT_FILE]
#   PORT defaults to 9100; OUT_FILE defaults to $PRINTER_OUT, else the project's
#   target/printer_out.bin (next to stubs/, whatever the working directory).
# Listens on 127.0.0.1 only. Stop it with Ctrl-C (or SIGTERM).

import os
import socketserver
import sys
import threading

DEFAULT_PORT = 9100
DEFAULT_OUT = os.path.normpath(os.path.join(os.path.dirname(os.path.abspath(__file__)),
                                           os.pardir, "target", "printer_out.bin"))

_lock = threading.Lock()
_count = 0


class Handler(socketserver.BaseRequestHandler):
    def handle(self):
        global _count
        with _lock:
            _count += 1
            n = _count
            with open(self.server.out_path, "ab") as f:
                f.write(b"\n--- connection %d ---\n" % n)
        total = 0
        while True:
            data = self.request.recv(65536)
            if not data:
                break
            with _lock:
                with open(self.server.out_path, "ab") as f:
                    f.write(data)
            total += len(data)
        print("connection %d from %s:%d closed, %d bytes" % (n, *self.client_address, total),
              flush=True)


class Server(socketserver.ThreadingMixIn, socketserver.TCPServer):
    allow_reuse_address = True
    daemon_threads = True


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else DEFAULT_PORT
    out_path = sys.argv[2] if len(sys.argv) > 2 else os.environ.get("PRINTER_OUT", DEFAULT_OUT)
    parent = os.path.dirname(out_path)
    if parent:
        os.makedirs(parent, exist_ok=True)
    with Server(("127.0.0.1", port), Handler) as server:
        server.out_path = out_path
        print("printer stand-in on 127.0.0.1:%d, storing to %s" % (port, out_path), flush=True)
        try:
            server.serve_forever()
        except KeyboardInterrupt:
            pass


if __name__ == "__main__":
    main()
