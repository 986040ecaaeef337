#!/usr/bin/env python3
"""Writes VCProto.java and ControlCenter.java (protobuf-javanano messages) from a table.

Table (one line per field, '#' comments):   Outer  Message  field  type  number
  Outer   VCProto | ControlCenter
  type    int long boolean String byte[] double float, a message name, or any of these with []
A line with only 'Outer Message' declares a message without fields.
A line 'Outer Message =NAME value' declares a static final int constant.
"""
import collections, sys

PRIM = {
    # type: (default, write, read, size, compare-nonzero)
    'int': ('0', 'writeInt32', 'readInt32', 'computeInt32Size', '{f} != 0', 0),
    'long': ('0L', 'writeInt64', 'readInt64', 'computeInt64Size', '{f} != 0L', 0),
    'boolean': ('false', 'writeBool', 'readBool', 'computeBoolSize', '{f}', 0),
    'String': ('""', 'writeString', 'readString', 'computeStringSize', '{f} != null && !{f}.equals("")', 2),
    'byte[]': ('WireFormatNano.EMPTY_BYTES', 'writeBytes', 'readBytes', 'computeBytesSize',
               '!java.util.Arrays.equals({f}, WireFormatNano.EMPTY_BYTES)', 2),
    'double': ('0D', 'writeDouble', 'readDouble', 'computeDoubleSize',
               'Double.doubleToLongBits({f}) != Double.doubleToLongBits(0D)', 1),
    'float': ('0F', 'writeFloat', 'readFloat', 'computeFloatSize',
              'Float.floatToIntBits({f}) != Float.floatToIntBits(0F)', 5),
}
EMPTY_ARR = {'int': 'WireFormatNano.EMPTY_INT_ARRAY', 'long': 'WireFormatNano.EMPTY_LONG_ARRAY',
             'boolean': 'WireFormatNano.EMPTY_BOOLEAN_ARRAY', 'String': 'WireFormatNano.EMPTY_STRING_ARRAY',
             'byte[]': 'WireFormatNano.EMPTY_BYTES_ARRAY', 'double': 'WireFormatNano.EMPTY_DOUBLE_ARRAY',
             'float': 'WireFormatNano.EMPTY_FLOAT_ARRAY'}


def load(path):
    msgs = collections.OrderedDict()
    for outer in ('VCProto', 'ControlCenter', 'BackUp'):
        msgs[outer] = collections.OrderedDict()
    for line in open(path):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        p = line.split()
        outer, msg = p[0], p[1]
        m = msgs[outer].setdefault(msg, {'fields': [], 'consts': []})
        if len(p) == 2:
            continue
        if p[2].startswith('='):
            m['consts'].append((p[2][1:], p[3]))
            continue
        name, typ, num = p[2], p[3], int(p[4])
        m['fields'].append((name, typ, num))
    return msgs


def gen_message(outer, name, m, out):
    fields, consts = m['fields'], m['consts']
    nums = [f[2] for f in fields]
    assert len(nums) == len(set(nums)), (name, nums)
    w = out.append
    w(f'    public static final class {name} extends MessageNano implements Parcelable {{')
    for c, v in consts:
        w(f'        public static final int {c} = {v};')
    w(f'        private static volatile {name}[] _emptyArray;')
    w('')
    w(f'        public static {name}[] emptyArray() {{')
    w('            if (_emptyArray == null) {')
    w('                synchronized (InternalNano.LAZY_INIT_LOCK) {')
    w('                    if (_emptyArray == null) {')
    w(f'                        _emptyArray = new {name}[0];')
    w('                    }')
    w('                }')
    w('            }')
    w('            return _emptyArray;')
    w('        }')
    w('')
    for f, t, n in fields:
        if t == '?':
            w(f'        public Q9_{name}_{f} {f};')
        else:
            w(f'        public {t} {f};')
    fields = [x for x in fields if x[1] != '?']
    w('')
    w(f'        public {name}() {{')
    w('            clear();')
    w('        }')
    w('')
    w(f'        public {name} clear() {{')
    for f, t, n in fields:
        if t.endswith('[]') and t != 'byte[]':
            e = t[:-2]
            d = EMPTY_ARR.get(e, f'{e}.emptyArray()')
        elif t in PRIM:
            d = PRIM[t][0]
        else:
            d = 'null'
        w(f'            {f} = {d};')
    w('            cachedSize = -1;')
    w('            return this;')
    w('        }')
    w('')
    # writeTo
    w('        @Override')
    w('        public void writeTo(CodedOutputByteBufferNano output) throws IOException {')
    for f, t, n in fields:
        if t.endswith('[]') and t != 'byte[]':
            e = t[:-2]
            w(f'            if (this.{f} != null && this.{f}.length > 0) {{')
            w(f'                for (int i = 0; i < this.{f}.length; i++) {{')
            if e in PRIM:
                if e in ('String', 'byte[]'):
                    w(f'                    if (this.{f}[i] != null) {{')
                    w(f'                        output.{PRIM[e][1]}({n}, this.{f}[i]);')
                    w('                    }')
                else:
                    w(f'                    output.{PRIM[e][1]}({n}, this.{f}[i]);')
            else:
                w(f'                    if (this.{f}[i] != null) {{')
                w(f'                        output.writeMessage({n}, this.{f}[i]);')
                w('                    }')
            w('                }')
            w('            }')
        elif t in PRIM:
            cond = PRIM[t][4].format(f='this.' + f)
            w(f'            if ({cond}) {{')
            w(f'                output.{PRIM[t][1]}({n}, this.{f});')
            w('            }')
        else:
            w(f'            if (this.{f} != null) {{')
            w(f'                output.writeMessage({n}, this.{f});')
            w('            }')
    w('            super.writeTo(output);')
    w('        }')
    w('')
    # computeSerializedSize
    w('        @Override')
    w('        protected int computeSerializedSize() {')
    w('            int size = super.computeSerializedSize();')
    for f, t, n in fields:
        if t.endswith('[]') and t != 'byte[]':
            e = t[:-2]
            w(f'            if (this.{f} != null && this.{f}.length > 0) {{')
            w(f'                for (int i = 0; i < this.{f}.length; i++) {{')
            if e in PRIM:
                if e in ('String', 'byte[]'):
                    w(f'                    if (this.{f}[i] != null) {{')
                    w(f'                        size += CodedOutputByteBufferNano.{PRIM[e][3]}({n}, this.{f}[i]);')
                    w('                    }')
                else:
                    w(f'                    size += CodedOutputByteBufferNano.{PRIM[e][3]}({n}, this.{f}[i]);')
            else:
                w(f'                    if (this.{f}[i] != null) {{')
                w(f'                        size += CodedOutputByteBufferNano.computeMessageSize({n}, this.{f}[i]);')
                w('                    }')
            w('                }')
            w('            }')
        elif t in PRIM:
            cond = PRIM[t][4].format(f='this.' + f)
            w(f'            if ({cond}) {{')
            w(f'                size += CodedOutputByteBufferNano.{PRIM[t][3]}({n}, this.{f});')
            w('            }')
        else:
            w(f'            if (this.{f} != null) {{')
            w(f'                size += CodedOutputByteBufferNano.computeMessageSize({n}, this.{f});')
            w('            }')
    w('            return size;')
    w('        }')
    w('')
    # mergeFrom
    w('        @Override')
    w(f'        public {name} mergeFrom(CodedInputByteBufferNano input) throws IOException {{')
    w('            while (true) {')
    w('                int tag = input.readTag();')
    w('                switch (tag) {')
    w('                    case 0:')
    w('                        return this;')
    for f, t, n in fields:
        rep = t.endswith('[]') and t != 'byte[]'
        e = t[:-2] if rep else t
        wt = PRIM[e][5] if e in PRIM else 2
        tag = (n << 3) | wt
        w(f'                    case {tag}: {{')
        if rep:
            if e in PRIM:
                make = f'input.{PRIM[e][2]}()'
                w(f'                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, {tag});')
                w(f'                        int i = this.{f} == null ? 0 : this.{f}.length;')
                w(f'                        {e}[] newArray = new {e}[i + arrayLength]' if e != 'byte[]' else
                  f'                        byte[][] newArray = new byte[i + arrayLength][]')
                out[-1] += ';'
                w('                        if (i != 0) {')
                w(f'                            System.arraycopy(this.{f}, 0, newArray, 0, i);')
                w('                        }')
                w('                        for (; i < newArray.length - 1; i++) {')
                w(f'                            newArray[i] = {make};')
                w('                            input.readTag();')
                w('                        }')
                w(f'                        newArray[i] = {make};')
                w(f'                        this.{f} = newArray;')
            else:
                w(f'                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, {tag});')
                w(f'                        int i = this.{f} == null ? 0 : this.{f}.length;')
                w(f'                        {e}[] newArray = new {e}[i + arrayLength];')
                w('                        if (i != 0) {')
                w(f'                            System.arraycopy(this.{f}, 0, newArray, 0, i);')
                w('                        }')
                w('                        for (; i < newArray.length - 1; i++) {')
                w(f'                            newArray[i] = new {e}();')
                w('                            input.readMessage(newArray[i]);')
                w('                            input.readTag();')
                w('                        }')
                w(f'                        newArray[i] = new {e}();')
                w('                        input.readMessage(newArray[i]);')
                w(f'                        this.{f} = newArray;')
        elif t in PRIM:
            w(f'                        this.{f} = input.{PRIM[t][2]}();')
        else:
            w(f'                        if (this.{f} == null) {{')
            w(f'                            this.{f} = new {t}();')
            w('                        }')
            w(f'                        input.readMessage(this.{f});')
        w('                        break;')
        w('                    }')
    w('                    default:')
    w('                        if (!WireFormatNano.parseUnknownField(input, tag)) {')
    w('                            return this;')
    w('                        }')
    w('                        break;')
    w('                }')
    w('            }')
    w('        }')
    w('')
    w(f'        public static {name} parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {{')
    w(f'            return MessageNano.mergeFrom(new {name}(), data);')
    w('        }')
    w('')
    w(f'        public static {name} parseFrom(CodedInputByteBufferNano input) throws IOException {{')
    w(f'            return new {name}().mergeFrom(input);')
    w('        }')
    w('')
    w('        @Override')
    w('        public int describeContents() {')
    w('            return 0;')
    w('        }')
    w('')
    w('        @Override')
    w('        public void writeToParcel(Parcel out, int flags) {')
    w('            out.writeByteArray(MessageNano.toByteArray(this));')
    w('        }')
    w('')
    w(f'        public static final Parcelable.Creator<{name}> CREATOR = new Parcelable.Creator<{name}>() {{')
    w('            @Override')
    w(f'            public {name} createFromParcel(Parcel in) {{')
    w('                try {')
    w('                    return parseFrom(in.createByteArray());')
    w('                } catch (InvalidProtocolBufferNanoException e) {')
    w('                    throw new IllegalArgumentException(e);')
    w('                }')
    w('            }')
    w('')
    w('            @Override')
    w(f'            public {name}[] newArray(int size) {{')
    w(f'                return new {name}[size];')
    w('            }')
    w('        };')
    w('    }')
    w('')
    for f, t, n in m['fields']:
        if t == '?':
            w(f'    final class Q9_{name}_{f} {{}}')


HEAD = '''package com.live.videochat.module.api.protocol.nano;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * {doc}
 * Written as protobuf-javanano messages (the runtime is served); every field the app reads or
 * sets has its own field number, so the messages really serialize. Generated from a table of
 * (message, field, type, number). Each message is Parcelable as its serialized bytes.
 */
public interface {outer} {{

'''

DOCS = {
    'VCProto': 'The app\'s own API schema: the request and response messages of VSApi and their parts.',
    'ControlCenter': 'The app\'s own control-center schema: the API endpoint lists of CCApi.getAPIs.',
    'BackUp': 'The app\'s own backup remote config (read from Firebase remote config or S3): endpoint urls and XMPP domain maps.',
}


def main():
    table, outdir = sys.argv[1], sys.argv[2]
    msgs = load(table)
    for outer, ms in msgs.items():
        out = [HEAD.format(doc=DOCS[outer], outer=outer)]
        for name, m in ms.items():
            gen_message(outer, name, m, out)
        out.append('}')
        open(f'{outdir}/{outer}.java', 'w').write('\n'.join(out) + '\n')


main()
