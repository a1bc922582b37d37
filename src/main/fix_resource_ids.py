#!/usr/bin/env python3
"""Gives the resources that aapt compiled the ids that the code's R.java files hold.

Debian's aapt always writes package 0x7f and numbers the types in the order it meets them; the
given R classes use package 0x5c and fixed type ids (drawable 0x81, layout 0x82, string 0x83,
xml 0x84). This rewrites the resource table of the apk that aapt wrote: the package id, the type
ids (written as they are, below them placeholder names fill the type name pool: Robolectric's
resource loader does not honour a package's type id offset) and every reference to a 0x7f id in
the table and in the compiled XML files. Entry ids stay as aapt gave them; the script stops when
one differs from R.java.

Usage: fix_resource_ids.py JAVA_SOURCE_ROOT IN_APK OUT_APK
"""
import os
import re
import struct
import sys
import zipfile


def read_r_ids(root):
    ids = {}
    for folder, _, files in os.walk(root):
        if 'R.java' not in files:
            continue
        rtype = None
        for line in open(os.path.join(folder, 'R.java'), encoding='utf-8'):
            m = re.search(r'\bclass\s+(\w+)', line)
            if m and m.group(1) != 'R':
                rtype = m.group(1)
            m = re.search(r'\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if m and rtype:
                ids[(rtype, m.group(1))] = int(m.group(2), 0)
    return ids


def read_pool(data, start):
    _, header_size, _, count, _, flags, strings_start, _ = struct.unpack_from('<HHIIIIII', data, start)
    utf8 = flags & 0x100
    result = []
    for i in range(count):
        pos = start + strings_start + struct.unpack_from('<I', data, start + header_size + 4 * i)[0]
        if utf8:
            pos += 2 if data[pos] & 0x80 else 1
            size = data[pos]
            if size & 0x80:
                size = ((size & 0x7f) << 8) | data[pos + 1]
                pos += 1
            pos += 1
            result.append(data[pos:pos + size].decode('utf-8'))
        else:
            size = struct.unpack_from('<H', data, pos)[0]
            if size & 0x8000:
                size = ((size & 0x7fff) << 16) | struct.unpack_from('<H', data, pos + 2)[0]
                pos += 2
            pos += 2
            result.append(data[pos:pos + 2 * size].decode('utf-16-le'))
    return result


def build_pool(strings):
    body = b''
    offsets = []
    for s in strings:
        offsets.append(len(body))
        body += struct.pack('<H', len(s)) + s.encode('utf-16-le') + b'\0\0'
    body += b'\0' * (-len(body) % 4)
    header_size = 28
    strings_start = header_size + 4 * len(strings)
    size = strings_start + len(body)
    return (struct.pack('<HHIIIIII', 0x0001, header_size, size, len(strings), 0, 0, strings_start, 0)
            + b''.join(struct.pack('<I', o) for o in offsets) + body)


def fix_value(buf, pos, id_map):
    """Rewrites the Res_value at pos (size, res0, dataType, data) when it refers to an old id."""
    data_type = buf[pos + 3]
    data = struct.unpack_from('<I', buf, pos + 4)[0]
    if data_type in (0x01, 0x02, 0x07, 0x08) and data >> 24 == 0x7f:
        if data not in id_map:
            sys.exit('fix_resource_ids: reference to unknown resource 0x%08x' % data)
        struct.pack_into('<I', buf, pos + 4, id_map[data])


def fix_table(arsc, r_ids):
    arsc = bytearray(arsc)
    table_header_size = struct.unpack_from('<H', arsc, 2)[0]
    pos = table_header_size
    head = bytes(arsc[:pos])
    parts = []
    while pos < len(arsc):
        chunk_type, _, chunk_size = struct.unpack_from('<HHI', arsc, pos)
        if chunk_type != 0x0200:
            parts.append(bytes(arsc[pos:pos + chunk_size]))
            pos += chunk_size
            continue
        package = bytearray(arsc[pos:pos + chunk_size])
        header_size = struct.unpack_from('<H', package, 2)[0]
        type_strings, _, key_strings = struct.unpack_from('<III', package, 268)
        type_names = read_pool(package, type_strings)
        key_names = read_pool(package, key_strings)
        key_pool_size = struct.unpack_from('<I', package, key_strings + 4)[0]
        key_pool = bytes(package[key_strings:key_strings + key_pool_size])

        package_ids = {v >> 24 for v in r_ids.values()}
        if len(package_ids) != 1:
            sys.exit('fix_resource_ids: R.java files name several packages %s' % package_ids)
        package_id = package_ids.pop()
        wanted_type = {}
        for (rtype, _), value in r_ids.items():
            wanted_type[rtype] = (value >> 16) & 0xff
        next_type = max(wanted_type.values()) + 1
        new_type = {}
        for name in type_names:
            if name not in wanted_type:
                wanted_type[name] = next_type
                next_type += 1
            new_type[name] = wanted_type[name]
        new_names = ['unused%d' % i for i in range(max(wanted_type.values()))]
        for name, type_id in wanted_type.items():
            new_names[type_id - 1] = name

        # The chunks after the two pools: type specs and types, with the new type ids.
        chunks = []
        id_map = {}
        cpos = key_strings + key_pool_size
        while cpos < len(package):
            ctype, _, csize = struct.unpack_from('<HHI', package, cpos)
            chunk = bytearray(package[cpos:cpos + csize])
            if ctype in (0x0201, 0x0202):
                name = type_names[chunk[8] - 1]
                chunk[8] = new_type[name]
                count = struct.unpack_from('<I', chunk, 12)[0]
                if ctype == 0x0201:
                    cheader = struct.unpack_from('<H', chunk, 2)[0]
                    entries_start = struct.unpack_from('<I', chunk, 16)[0]
                    for e in range(count):
                        entry = struct.unpack_from('<I', chunk, cheader + 4 * e)[0]
                        if entry == 0xffffffff:
                            continue
                        epos = entries_start + entry
                        esize, eflags, key = struct.unpack_from('<HHI', chunk, epos)
                        wanted = r_ids.get((name, key_names[key]))
                        if wanted is not None and wanted & 0xffff != e:
                            sys.exit('fix_resource_ids: %s/%s is entry %d, R.java says 0x%08x'
                                     % (name, key_names[key], e, wanted))
                        id_map[0x7f000000 | (type_names.index(name) + 1) << 16 | e] = \
                            package_id << 24 | new_type[name] << 16 | e
                        chunks.append((chunk, epos, esize, eflags))
            chunks.append(chunk)
            cpos += csize

        # References are rewritten once every old id is known.
        body = b''
        for item in chunks:
            if isinstance(item, tuple):
                chunk, epos, esize, eflags = item
                if eflags & 0x0001:
                    parent, count = struct.unpack_from('<II', chunk, epos + 8)
                    if parent >> 24 == 0x7f:
                        struct.pack_into('<I', chunk, epos + 8, id_map[parent])
                    for m in range(count):
                        mpos = epos + esize + 12 * m
                        name_ref = struct.unpack_from('<I', chunk, mpos)[0]
                        if name_ref >> 24 == 0x7f:
                            struct.pack_into('<I', chunk, mpos, id_map[name_ref])
                        fix_value(chunk, mpos + 4, id_map)
                else:
                    fix_value(chunk, epos + esize, id_map)
        for item in chunks:
            if not isinstance(item, tuple):
                body += bytes(item)

        type_pool = build_pool(new_names)
        header = bytearray(package[:header_size])
        struct.pack_into('<I', header, 8, package_id)
        struct.pack_into('<III', header, 268, header_size, 0, header_size + len(type_pool))
        struct.pack_into('<I', header, 280, 0)
        new_package = header + type_pool + key_pool + body
        struct.pack_into('<I', new_package, 4, len(new_package))
        parts.append(bytes(new_package))
        pos += chunk_size
    table = bytearray(head + b''.join(parts))
    struct.pack_into('<I', table, 4, len(table))
    return bytes(table), id_map


def fix_xml(xml, id_map):
    xml = bytearray(xml)
    pos = struct.unpack_from('<H', xml, 2)[0]
    while pos < len(xml):
        ctype, cheader, csize = struct.unpack_from('<HHI', xml, pos)
        if ctype == 0x0102:
            ext = pos + cheader
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', xml, ext + 8)
            for a in range(attr_count):
                fix_value(xml, ext + attr_start + a * attr_size + 12, id_map)
        elif ctype == 0x0104:
            fix_value(xml, pos + cheader + 4, id_map)
        pos += csize
    return bytes(xml)


def main(java_root, in_apk, out_apk):
    r_ids = read_r_ids(java_root)
    with zipfile.ZipFile(in_apk) as src:
        files = [(info.filename, src.read(info.filename)) for info in src.infolist()]
    table, id_map = fix_table(dict(files)['resources.arsc'], r_ids)
    with zipfile.ZipFile(out_apk, 'w') as out:
        for name, data in files:
            if name == 'resources.arsc':
                out.writestr(zipfile.ZipInfo(name), table, zipfile.ZIP_STORED)
            elif name.endswith('.xml') and data[:2] == b'\x03\x00':
                out.writestr(name, fix_xml(data, id_map), zipfile.ZIP_DEFLATED)
            else:
                out.writestr(name, data, zipfile.ZIP_DEFLATED)


if __name__ == '__main__':
    main(*sys.argv[1:4])
