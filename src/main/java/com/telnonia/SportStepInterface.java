/*
 * Defines a Binder call contract with two calls, one returning a step count and one returning a
 * step data string. On the serving side, Stub receives transaction codes and dispatches them to
 * the implementation. On the calling side, asInterface returns the object itself when it lives in
 * the same process, and otherwise wraps the remote binder in Proxy2. Proxy2 marshals each call
 * into Parcels, transacts, and reads the result back. Both sides must agree on DESCRIPTOR, the
 * transaction codes and the write/read order for the calls to line up.
 */
package com.telnonia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SportStepInterface extends IInterface {

    int getStepCount() throws RemoteException;

    String getStepData() throws RemoteException;

    public static abstract class Stub extends Binder implements SportStepInterface {

        /**
         * The proxy writes this token before each call, and enforceInterface checks it on arrival,
         * so a caller sending a different string is rejected.
         */
        private static final String DESCRIPTOR = "com.telnonia.ISportStepInterface";

        public Stub() {
            // Registering this object lets queryLocalInterface on the same binder return it, so
            // same-process callers skip Parcel marshalling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static SportStepInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null local interface means the binder lives in this process, so it is returned
            // directly and called without a transaction.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof SportStepInterface))) {
                return ((SportStepInterface) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface query with the descriptor and needs no
                // interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getStepCount:
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getStepCount();
                    // writeNoException must come before the result, because the proxy calls
                    // readException before readInt or readString; swapping the order would misread
                    // the reply.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_getStepData:
                    data.enforceInterface(DESCRIPTOR);
                    String _result2 = this.getStepData();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which reports them as not
                    // handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy2 implements SportStepInterface {

            private IBinder mRemote;

            Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getStepCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking two-way call that waits for the reply Parcel to
                    // be filled.
                    mRemote.transact(Stub.TRANSACTION_getStepCount, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getStepData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getStepData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes are FIRST_CALL_TRANSACTION plus a fixed offset, 0 for the count and 1 for the
         * data, and both processes must use the same values.
         */
        static final int TRANSACTION_getStepCount = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getStepData = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }
}
