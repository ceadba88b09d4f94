/*
 * Sends debug messages to logcat and, when DEBUG_ON is set, appends them to a per-run log file.
 * init sets DEBUG_ON and, when it is on, creates the file and installs the crash handler; until
 * init supplies a path, file output is skipped. Plain messages pass through the synchronized
 * printFile, which buffers text and writes it out once the buffer passes 4096 characters or when
 * exc forces a flush. json, xml and longStr print only to logcat, after pretty-printing or
 * splitting long text.
 */
package com.tool.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selnerel.loader.DiskLruCache;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUtil {
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
	private static final int LOG_MAX_LEN=3000;
	
	/**
	 * Starts true, so messages logged before init still reach logcat.
	 */
	private static boolean DEBUG_ON=true;
	private static String filePath;
	private static StringBuffer fileBuf;
	private static boolean fileSaving=false;
	
	public static boolean debugOn(){
		return DEBUG_ON;
	}
	public static void init(boolean debug,Context context){
		DEBUG_ON=debug;
		if (DEBUG_ON){
			filePath=initFile(context);
			CrashHandler.getInstance().init(context);
		}
	}
	
	public static void i(Class<?> clazz,String e){
		if (DEBUG_ON){
			i(clazz.getSimpleName(),e);
		}
	}
	
	public static void w(Class<?> clazz,String e){
		if (DEBUG_ON){
			w(clazz.getSimpleName(),e);
		}
	}
	
	public static void e(Class<?> clazz,String e){
		if (DEBUG_ON){
			e(clazz.getSimpleName(),e);
		}
	}
	
	public static void i(String TAG_STR,String e){
		if (DEBUG_ON){
			Log.i(TAG_STR, e);
			printFile(e,false);
		}
	}
	
	public static void w(String TAG_STR,String e){
		if (DEBUG_ON){
			Log.w(TAG_STR, e);
			printFile(e,false);
		}
	}
	
	public static void w(String TAG_STR,String format,String ...pram){
		if (DEBUG_ON){
			String e= LogUtil.formatMessage(format,pram);
			Log.w(TAG_STR, e);
			printFile(e,false);
		}
	}
	
	public static void e(String TAG_STR,String msg){
		if (DEBUG_ON){
			Log.e(TAG_STR, msg);
			printFile(msg,false);
		}
	}
	
	
	public static void e(String TAG_STR,String format,String ...pram){
		if (DEBUG_ON){
			String msg= LogUtil.formatMessage(format,pram);
			Log.e(TAG_STR, msg);
			printFile(msg,false);
		}
	}
	
	/**
	 * Formats only for 1 to 8 arguments. With none, null or more than 8, the format string is
	 * returned unchanged; e.g. nine arguments log the raw pattern.
	 */
	private static String formatMessage(String format, String ... pram){
		if (pram!=null){
			switch (pram.length) {
			case 1:   format=String.format(format, (Object[])pram);   	break;
			case 2:	  format=String.format(format, (Object[])pram);		break;
			case 3:	  format=String.format(format, (Object[])pram); 	break;
			case 4:	  format=String.format(format, (Object[])pram);    	break;
			case 5:	  format=String.format(format, (Object[])pram);  	break;
			case 6:	  format=String.format(format, (Object[])pram); 	break;
			case 7:	  format=String.format(format, (Object[])pram); 	break;
			case 8:	  format=String.format(format, (Object[])pram); 	break;
			}
		}
		return format;
	}
	
	
	public   static void json( String tag,String json) {
		if (DEBUG_ON==false) return ;
	    try { 
	       // Text that starts with neither a brace nor a bracket is printed as is; a parse failure
	       // is logged by exc and the original text is printed.
	       if (json.startsWith("{")) {
	            JSONObject jsonObject = new JSONObject(json);
	            json = jsonObject.toString(4);
	        }else if (json.startsWith("[")){
	            JSONArray jsonArray = new JSONArray(json);
	            json = jsonArray.toString(4);
	        }
	        }
	        catch(JSONException e){
	        	exc(e);
	        }
	        String[] arry= json.split(LINE_SEPARATOR);
	        Log.w(tag,"\u2551 =================================================================================");
	        for(String line : arry) {
	        	Log.w(tag,"\u2551 " + line);
	        }
	        Log.w(tag,"\u2551 =================================================================================");
	    }
	
	
	
	public static void xml(String tag, String xml){
		String msg="Log with null object;";
        if (xml != null) {
           msg= formatXML(xml);
        }
        String[] arry= msg.split(LINE_SEPARATOR);
        Log.w(tag,"\u2551 =================================================================================");
        for(String line : arry) {
        	Log.w(tag,"\u2551 " + line);
        }
        Log.w(tag,"\u2551 =================================================================================");
	}
	
	 
	 private static String formatXML(String xml){
	     try{
	        StreamSource xmlInput= new StreamSource(new StringReader(xml));
	        StreamResult xmlOutput = new StreamResult(new StringWriter());
	        Transformer transformer= TransformerFactory.newInstance().newTransformer();
	        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
	        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
	        transformer.transform(xmlInput, xmlOutput);
	        // Breaks the line after the first '>' of the output, which normally closes the XML
	        // declaration the transformer emits by default.
	        xml = xmlOutput.getWriter().toString().replaceFirst(">", ">\n");
	    }catch (Exception e){
	    	// On failure the unformatted input is returned.
	    	exc(e);
	    }
	    return xml;
	}
	 
	 
	 /**
	  * 最底层的文件操作方法.先缓存数据,然后在转写 文件.
	  * @param msg
	  */
	 private static synchronized void printFile(String msg,boolean forceSave) {
		 // Without a path from init, nothing is buffered.
		 if (TextUtils.isEmpty(filePath)) return ;
		 if (fileBuf==null){
			 fileBuf=new StringBuffer(msg);
		 }else{
			 fileBuf.append(msg);
		 }
		 fileBuf.append(LINE_SEPARATOR);
		 // exc calls back here from the write's catch on the same thread. This flag makes that
		 // nested call only append the stack trace, which prevents endless recursion; the trace is
		 // written with the next flush.
		 if (fileSaving){
			 return ;
		 }
		 if ( (forceSave==true) || (fileBuf.length()>4*1024) ){
			 fileSaving=true;
			 try {
				 File file=new File(filePath);
				 FileWriter fw = new FileWriter(file, true);
				 try {
					 fw.write(fileBuf.toString());
				 } finally {
					 fw.close();
				 }
				 // The buffer is cleared only after a successful write, so on failure its text is
				 // kept and retried at the next flush.
				 fileBuf= new StringBuffer();
				 
			 } catch (Exception e) {
				 exc(e);
			 }finally {
				 fileSaving=false;
			}
		 }
	 }

	/** 超长的日志拆分输出
	 * @param msg
	 */
	public static void longStr(String TAG_STR,String msg){
			if (DEBUG_ON==false) return ;
			if (DEBUG_ON){
				// Messages shorter than 3000 characters go out whole; e.g. 7000 characters print
				// as the pieces 0-3000, 3000-6000 and 6000-7000.
				if (TextUtils.isEmpty(msg) || msg.length() < LOG_MAX_LEN) {
					Log.w(TAG_STR,msg);
					return;
				}
				int len = msg.length();
				for (int i = 0; i < len; i+=LOG_MAX_LEN) {
					int offset = Math.min(LOG_MAX_LEN, len - i);
					String subStr = msg.substring(i, i + offset);
					Log.w(TAG_STR,subStr);
				}
			}
	}
	 
	private static String initFile(Context context){
		File diskCacheDir=DiskLruCache.getDiskCacheDir(context, "LOG");
		// A missing folder is created. Once the folder holds more than 30 entries, every file in
		// it is deleted before the new log is made.
		if (diskCacheDir.exists()==false){
			diskCacheDir.mkdir();
		}else{ //日志文件超过30个时 全部删除
			File[] files=diskCacheDir.listFiles();
			if (files!=null && files.length>30){
				for (File f :files){
					if (f.isFile() && f.exists()){
						f.delete();
					}
				}
			}
		}
		// Named by the current time to the second, so two inits within one second share a file,
		// which is then reused.
		File file=new File(diskCacheDir, String.format("log_%s.txt",StrFormatUtil.yyyy_MM_dd_HH_mm_ss(System.currentTimeMillis())) );
		if (file.exists()){
			return file.getAbsolutePath();
		}
		try {  
			file.createNewFile(); 
		} catch (Exception e) {
			// filePath is not assigned yet, so this failure reaches only the stack trace print,
			// not the file.
			exc(e);
		} 
		return file.getAbsolutePath();
	}
	
	public static void exc(Throwable e) {
		if (DEBUG_ON==false) return ;
		e.printStackTrace(); 
		// Forces a flush so the stack trace lands in the file at once, together with any buffered
		// messages.
		printFile(Log.getStackTraceString(e),true);
	}
}
