package com.beldebex.api.MAG;

import android.content.Context;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.MAG.exceptions.MAGSocketException;
import com.beldebex.api.MAG.helpers.ServerAddressHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import cz.msebera.android.httpclient.MalformedChunkCodingException;
import cz.msebera.android.httpclient.impl.io.ChunkedInputStream;
import cz.msebera.android.httpclient.impl.io.ChunkedOutputStream;
import cz.msebera.android.httpclient.impl.io.SocketInputBuffer;
import cz.msebera.android.httpclient.impl.io.SocketOutputBuffer;
import cz.msebera.android.httpclient.params.BasicHttpParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import beldebex.api.R;

/**
 * Singleton-класс, содержащее инстанс сокета и методы соединения/дисконнекта/чтения/записи.
 */
class MAGSocket {

    /**
     * Single shared socket; each successful connect replaces it.
     */
    private static Socket socket;

    /**
     * The flags are atomic because connect runs on AsyncTask pool threads while other threads read
     * them.
     */
    private static AtomicBoolean isConnected = new AtomicBoolean(false);
    private static AtomicBoolean isConnectingInProgress = new AtomicBoolean(false);

    /**
     * Input buffer kept across reads so bytes read ahead from the socket are not lost.
     */
    private static SocketInputBuffer sharedInputBuffer;
    private static Socket sharedInputBufferSocket;

    public static boolean isConnected() {
        return isConnected.get();
    }
    public static boolean isConnectingInProgress() {
        return isConnectingInProgress.get();
    }

    /**
	 * Производит попытку соединиться с сервером, адрес которого берется из {@link ServerAddressHelper}. Если все прошло гладко, то вызывает из MAGObserver метод {@link MAGObserver#onSocketUp()}, в противном случае вызывает {@link #disconnect()}
	 */
	public static void connect(){
        // Returns early when already connected or when another attempt has set the in-progress
        // flag.
        if(isConnected.get()){
            LogHelper.v("Already connected");
            return;
        }
        if (!isConnectingInProgress.compareAndSet(false, true)) {
            LogHelper.v("Connecting already in progress");
            return;
        } else {
            // The flag is cleared on every path, since all exceptions
            // below are caught.
            if (isConnected.get()) {
                isConnectingInProgress.set(false);
                return;
            }
        }
        String magServerAdress = ServerAddressHelper.getNode();
		Integer port = ServerAddressHelper.getPort();
		
		LogHelper.d("Connecting MAGSocket to: "+magServerAdress+":"+port);
		Context context = KeeneticAPI.getApplication();

			try {
				// Load CAs from an InputStream
				// (could be from a resource or ByteArrayInputStream or ...)
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				// Trust is limited to the one certificate in the mag_server raw resource. The
				// server's chain must lead to it.
				InputStream caInput = context.getResources().openRawResource(R.raw.mag_server);

				Certificate ca;
				try {
					ca = cf.generateCertificate(caInput);
				} finally {
					caInput.close();
				}

				// Create a KeyStore containing our trusted CAs
				String keyStoreType = KeyStore.getDefaultType();
				KeyStore keyStore = KeyStore.getInstance(keyStoreType);
				// load(null, null) creates an empty keystore, which must exist before
				// setCertificateEntry.
				keyStore.load(null, null);
				keyStore.setCertificateEntry("ca", ca);

				// Create a TrustManager that trusts the CAs in our KeyStore
				String tmfAlgorithm =  TrustManagerFactory.getDefaultAlgorithm();
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
				tmf.init(keyStore);

				// Create an SSLContext that uses our TrustManager
				SSLContext sslContext = SSLContext.getInstance("TLS");
				// Null key managers mean no client certificate is sent; a null SecureRandom
				// selects the default source.
				sslContext.init(null, tmf.getTrustManagers(), null);
                // createSocket blocks while connecting, which is why connect is run in the
                // background by MAGSocketChecker.
                socket = sslContext.getSocketFactory().createSocket(magServerAdress, port);
                // Set before onSocketUp so the sender and receiver it starts see the socket as
                // connected.
                isConnected.set(true);
                MAGObserver.onSocketUp();
            } catch (UnknownHostException e) {
                LogHelper.e("MAGSocket.connect exception: "+e.getMessage());
                // Every failure goes through disconnect, which also notifies
                // MAGObserver.onSocketDown.
                disconnect();
            } catch (IOException e) {
                LogHelper.e("MAGSocket.connect exception: "+e.getMessage());
                disconnect();
            } catch (Exception e) {
                LogHelper.e("MAGSocket.connect exception: "+e.getMessage());
                disconnect();
            }
        isConnectingInProgress.set(false);
	}
	
	
	/**
	 * Производит отключение от сокета. Перед закрытием сокета вызывает {@link MAGObserver#onSocketDown()}.
	 */
	public static void disconnect() {
        LogHelper.d("disconnect()");
        // Cleared before onSocketDown so isSocketUp already reports false during the callbacks.
        isConnected.set(false);
		MAGObserver.onSocketDown();
		try {
			// socket is null until the first successful connect.
			if(null!=socket) socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Записывает данные в сокет
	 * 
	 * @param {@link String} данные для записи.
	 * @return true, если все прошло хорошо.
	 * @see {@link MAGCommandSender}
	 */
	public static boolean writeDataToSocket(String dataToWrite) throws MAGSocketException{
		LogHelper.d("MAGSocket: Sending command to MAG: "+dataToWrite);
		ChunkedOutputStream outputChunkedStream = null;
		try {
			// Each write wraps the socket in a new 500-byte buffer and chunked stream. close()
			// writes the terminating chunk, so each call sends one complete chunked message.
			SocketOutputBuffer outputBuffer = new SocketOutputBuffer(socket, 500, new BasicHttpParams());
			outputChunkedStream = new ChunkedOutputStream(outputBuffer);
			// getBytes uses the platform default charset, the same one the InputStreamReader uses
			// when reading.
			outputChunkedStream.write(dataToWrite.getBytes());
			outputChunkedStream.flush();
			outputChunkedStream.close();
			return true;
		} catch (IllegalArgumentException e){
			disconnect();
			// 1402 marks I/O and argument failures; 1403 marks malformed chunk coding.
			throw new MAGSocketException(e.getMessage(), 1402);
		} catch (MalformedChunkCodingException e) {
			disconnect();
			throw new MAGSocketException(e.getMessage(), 1403);
        } catch (IOException e) {
            disconnect();
            throw new MAGSocketException(e.getMessage(), 1402);
		}
	}

	/**
	 * Читает данные из сокета
	 * 
	 * @return прочитанные данные; при ошибке бросается {@link MAGSocketException}.
	 * @see {@link MAGCommandReceiver}
	 */
	public static String readDataFromSocket() throws MAGSocketException{
		try {
			// The loop reads 1000 chars at a time until the chunked stream reaches its terminating
			// chunk. It blocks until a whole message has arrived and returns that one message.
			char[] response = new char[1000];
			if (sharedInputBuffer == null || sharedInputBufferSocket != socket) {
				sharedInputBuffer = new SocketInputBuffer(socket, 500, new BasicHttpParams());
				sharedInputBufferSocket = socket;
			}
			SocketInputBuffer inputBuffer = sharedInputBuffer;
			InputStreamReader inputChunkedStream = new InputStreamReader(
					new ChunkedInputStream(
							inputBuffer));
			Integer num = 0;
			StringBuilder stringBuilder = new StringBuilder();
			while ( (num = inputChunkedStream.read(response) ) != -1) {
				stringBuilder.append(response, 0, num);
			}

			return stringBuilder.toString();
		} catch (IllegalArgumentException e){
            LogHelper.d("MAGSocket readDataFromSocket IllegalArgumentException");
            disconnect();
			throw new MAGSocketException(e.getMessage(), 1402);
		} catch (MalformedChunkCodingException e) {
            LogHelper.d("MAGSocket readDataFromSocket MalformedChunkCodingException");
			disconnect();
			throw new MAGSocketException(e.getMessage(), 1403);
		} catch (IOException e) {
            LogHelper.d("MAGSocket readDataFromSocket IOException");
            disconnect();
			throw new MAGSocketException(e.getMessage(), 1402);
        } catch (NullPointerException e) {
            LogHelper.d("MAGSocket readDataFromSocket NullPointerException");
            disconnect();
            throw new MAGSocketException(e.getMessage(), 1402);
        }
	}

	public static void onError(Exception e) {
		// Any socket error is handled as a plain disconnect, which also notifies
		// MAGObserver.onSocketDown.
		disconnect();
	}
}
