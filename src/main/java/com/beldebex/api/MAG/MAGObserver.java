package com.beldebex.api.MAG;

import com.beldebex.api.MAG.commands.ErrorCommand;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.MAG.helpers.ReconnectHelper;
import com.beldebex.api.helpers.logging.LogHelper;

/**
 * Класс, принимающий решение о действиях в зависимости от событий, происходящих в MAGClient (MAG API).
*/

public class MAGObserver {
	
	/**
	 * Стартует основной поток - слушатель командной очереди для отпавки различных команд в MAG.
	 */
	public static void start() {
		// The pool checker is started only once; later calls do nothing while it reports that it
		// is running.
		if(!MAGCommandPoolChecker.isRunning()){
			MAGCommandPoolChecker.run();
		}
	}
	
	/**
	 * Метод, вызываемый, когда MAGCommandPoolChecker добавил в CommandPool новую команду и MAGObserver еще не обработал этот факт. Он отправляет запрос на включение потока, проверяющего состояние сокета и обеспечивающего скачивание/закачку сообщений в том же окружении.
	 *  
	 * @see [{@link MAGObserver#onSocketUp()}]
	 */
	public static void onCommandToSend() {
		LogHelper.v("onCommandToSend() MAGSocketChecker.isRunning()="+ MAGSocketChecker.isRunning() + " MAGSocketChecker.isSocketUp()="+ MAGSocketChecker.isSocketUp());
		// run() may already begin a background connect. In that case the startSocket call below
		// returns early, because a connect is in progress.
		if(!MAGSocketChecker.isRunning()) MAGSocketChecker.run();
		if(MAGSocketChecker.isSocketUp()) {
			onSocketUp();
		} else {
			// When the socket is down, the command waits. A successful MAGSocket.connect calls
			// onSocketUp itself, and that starts the sender.
			MAGSocketChecker.startSocket();
		}
	}
	
	/**
	 * Метод, вызываемый, когда MAGSocketChecker заметил, что сокет включился. Он стартует MAGCommandSender ({@link MAGCommandSender}), чтобы тот выбрал из пула следующую команду и отправил ее через сокет, и MAGCommandReceiver ({@link MAGCommandReceiver}), чтобы тот слушал ответ из сокета.
	 * 
	 * @see {@link MAGCommandSender} {@link MAGCommandPoolChecker} 
	 */
	public static void onSocketUp() {
		LogHelper.v("onSocketUp()");
		// The isRunning guards keep a single sender and a single receiver, even though both
		// connect and onCommandToSend can reach here.
		if(!MAGCommandSender.isRunning()) MAGCommandSender.run();
		if(!MAGCommandReceiver.isRunning()) MAGCommandReceiver.run();
	}
	
	/**
	 * Метод, вызываемый при обрыве соединения сокета. Он останавливает тот MAGCommandSender или MAGCommandReceiver, что был запущен (что запущен, а что не запущен, он проверяет сам).
	 * 
	 * @see {@link MAGCommandSender} {@link MAGCommandPoolChecker} {@link MAGObserver#onSocketUp()}
	 */
	public static void onSocketDown() {
		LogHelper.v("onSocketDown()");
        ReconnectHelper.onSocketDown();
		if(MAGCommandSender.isRunning()) MAGCommandSender.stop();
		if(MAGCommandReceiver.isRunning()) MAGCommandReceiver.stop();
	}
	
	/**
	 * Метод, вызываемый, когда пришла команда из сокета.
	 */
	public static void onCommandReceived(CommandInterface cmd) {
		LogHelper.v("onCommandReceived() ");
		// A null command is logged and dropped.
		if(null==cmd) {
			LogHelper.w("Received NULL command");
			return;
		}
		// An exception from a command's run is only logged, so one bad command does not stop
		// incoming handling.
		try {
			cmd.run();
		} catch (Exception e) {
			LogHelper.e(e.getMessage());
		}
	}
	
	/**
	 * Метод, вызываемый, когда произошел дисконнект. Очищает командную очередь, сбрасывает счетчик переподключений и останавливает {@link MAGSocketChecker}.
	 */
	public static void onDisconnect() {
		LogHelper.v("onDisconnect()");
		// Order matters here. The pool is cleared first, then the counter is reset, and last the
		// socket checker is stopped. Stopping it disconnects the socket, which stops the sender
		// and receiver.
		MAGCommandPool.clear();
        ReconnectHelper.clearCounter();
        MAGSocketChecker.stop();
	}
	
	/**
	 * code is passed both to the ErrorCommand sent to pending commands and to MAGClient.onError.
	 */
	public static void onError(final Exception e, int code) {
		LogHelper.v("onError() code "+code+" exception: " + e.getLocalizedMessage());
		// Pending commands must get their error callbacks before onDisconnect clears the pool, or
		// they would never hear about the failure.
		clearCommandsInPoolWithErrorCode(code);
		onDisconnect();
		MAGClient.onError(e, code);
	}
	
	private static void clearCommandsInPoolWithErrorCode(Integer code) {
		LogHelper.v("clearCommandsInPoolWithErrorCode()");
		// One ErrorCommand is shared by all listeners; only its id is set again before each
		// callback.
		ErrorCommand response = new ErrorCommand();
		response.setAttributes("code", code, "msg", "Message removed from Pool because of MAGClient Error. See 'code' "+code+" for details. ");
		for (AbstractCommand abstractCommand : MAGCommandPool.getAllCommands()) {
			if(abstractCommand instanceof CommandInterface.OnErrorListener) {
				response.setAttributes("id", abstractCommand.id);
				((CommandInterface.OnErrorListener)abstractCommand).onError(response);
			}
			// Every command is removed, whether or not it listens for errors.
			MAGCommandPool.remove(abstractCommand.id);
		}
	}
}
