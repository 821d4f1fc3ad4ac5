/*
 * Defines a Binder IPC interface for asking another process for one enabled flag and three
 * strings. Stub.asInterface returns the implementation directly when the binder is in the same
 * process, and otherwise wraps it in Proxy. Proxy marshals each call into a Parcel headed by an
 * interface token, transacts with a fixed code (1, 3, 4 or 5), then reads any remote exception and
 * the result. If transact reports failure and the shared sDefaultImpl is set, the call is
 * delegated to it instead. Descriptor and tokens are produced at run time by two decodeString
 * helpers that use the same scheme with different constants.
 */
package unnamed;

public interface IRemoteInfo extends android.os.IInterface
{
    public boolean isEnabled() throws android.os.RemoteException;
    public String getSubChannel() throws android.os.RemoteException;
    public String getAppChannel() throws android.os.RemoteException;
    public String getDeviceId() throws android.os.RemoteException;
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IRemoteInfo
    {
        /**
         * Computed once at class load with seed 13 by the Stub's decodeString.
         */
        private static final String DESCRIPTOR = decodeString("", 13);

    
        /**
         * Each pair of input characters becomes one byte: the high nibble is the position of the
         * first character in a lookup string and the low nibble is the position of the second.
         * Because bl rounds down, a trailing odd character is ignored. The bytes are then
         * transformed in a chain, and any exception is printed and turned into an empty result.
         */
        private static String decodeString(String encoded, int seed) {
            try {
                int bl = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bas = new byte[bl];
                for (int i = 0; i < bl; i++) {
                    bas[i] = (byte) ( (("").indexOf(chars[i * 2]) << 4) 
                    |("").indexOf(chars[i * 2 + 1]) );
                }
                // The key mixes in the seed; for example, seed 13 gives 0x49 ^ 0x0D = 0x44.
                byte key = (byte) ((byte) 0x49 ^ seed);
                bas[0] ^= (byte) 0x75;
                byte prev = bas[0];
                for (int i = 1; i < bl; i++) {
                    // Each byte is XORed with the already transformed previous byte, so the loop
                    // must run front to back and every output byte depends on all earlier ones.
                    bas[i] = (byte) (prev ^ bas[i] ^ key);
                    prev = bas[i];
                }
                return new String(bas, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    
        /**
         * Cast an IBinder object into an IRemoteInfo interface,
         * generating a proxy if needed.
         */
        public static IRemoteInfo asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // If the binder belongs to this process, its local object is returned directly and
            // Parcel marshalling is skipped.
            android.os.IInterface iin = obj.queryLocalInterface(decodeString("", 101));
            if (((iin!=null)&&(iin instanceof IRemoteInfo))) {
                return ((IRemoteInfo)iin);
            }
            // A remote binder gets a new Proxy on every call; nothing is cached.
            return new IRemoteInfo.Stub.Proxy(obj);
        }
        /**
         * Returns the static fallback held on Proxy, which is null until something assigns it.
         */
        public static IRemoteInfo getDefaultImpl()
        {
            return IRemoteInfo.Stub.Proxy.sDefaultImpl;
        }
    
        /** Proxy implementation */
        private static class Proxy implements IRemoteInfo
        {
            
            /**
             * Uses the same scheme as the Stub's helper but with 0x3a for the first byte and 0x42
             * as the key base; for example, seed 9 gives 0x42 ^ 0x09 = 0x4B.
             */
            private static String decodeString(String encoded, int seed) {
                try {
                    int bl = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bas = new byte[bl];
                    for (int i = 0; i < bl; i++) {
                        bas[i] = (byte) ( (("").indexOf(chars[i * 2]) << 4) 
                        |("").indexOf(chars[i * 2 + 1]) );
                    }
                    byte key = (byte) ((byte) 0x42 ^ seed);
                    bas[0] ^= (byte) 0x3a;
                    byte prev = bas[0];
                    for (int i = 1; i < bl; i++) {
                        bas[i] = (byte) (prev ^ bas[i] ^ key);
                        prev = bas[i];
                    }
                    return new String(bas, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            /**
             * Every transaction goes through this binder, and asBinder hands the same object back.
             */
            private android.os.IBinder remote;
            Proxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }
            @Override public android.os.IBinder asBinder()
            {
                return remote;
            }
            @Override public boolean isEnabled() throws android.os.RemoteException
            {
                // Both parcels come from the pool, and the finally block recycles them on every
                // path, including the early return to the default implementation.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    // The token written here must match what the receiving side checks before it
                    // reads any arguments.
                    _data.writeInterfaceToken(decodeString("", 9));
                    // Code 1 identifies this method to the receiver, and flags 0 make it a
                    // synchronous call that waits for the reply.
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    // A false status with no default implementation set does not return early; the
                    // reply is still read.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isEnabled();
                    }
                    // Rethrows an exception that the remote side recorded instead of a result.
                    _reply.readException();
                    // The boolean travels as an int, so any nonzero value reads as true.
                    _result = (0!=_reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public String getSubChannel() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 55));
                    // Code 3 must map to getSubChannel on the receiving side, just as 4 and 5 map
                    // to the next two methods.
                    boolean _status = remote.transact(3, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getSubChannel();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public String getAppChannel() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 101));
                    boolean _status = remote.transact(4, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAppChannel();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public String getDeviceId() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 107));
                    boolean _status = remote.transact(5, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getDeviceId();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            /**
             * A single fallback shared by all Proxy instances, consulted only when transact
             * returns false.
             */
            public static IRemoteInfo sDefaultImpl;
        }
    }
}
