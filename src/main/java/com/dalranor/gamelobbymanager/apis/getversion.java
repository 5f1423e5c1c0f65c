/*
 * Checks for a newer plugin release by fetching a web page and reading one marker line from it,
 * then reports the result and an announcement. geturlcontent returns that line, an empty string,
 * or "false" on any failure. Tonumber pulls a version number out of the line, and GetInfo pulls
 * out the text in the first brackets. Both GetNewVersion overloads do this on a new thread,
 * sending output either to SmallPanda.Response or to one player.
 */
package com.dalranor.gamelobbymanager.apis;

import com.dalranor.gamelobbymanager.Config.PluginConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

public class getversion {
	/**
	 * The page address can be overridden with the system property "getversion.getUrl".
	 */
	public static String getUrl = System.getProperty("getversion.getUrl", "http://www.mcbbs.net/thread-611298-1-1.html");
	public static double version = PluginConfig.PluginVersion;//当前版本号
	
	public static String geturlcontent(String urlPath){ 
	        String res="";
	        try {
	        	URL url = new URL(urlPath);  
	        	   HttpURLConnection conn = (HttpURLConnection) url.openConnection();  
	        	   conn.setDoOutput(true);  
	        	   conn.setRequestMethod("POST"); 
	        	   
	        	   
	            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
	            
	            
	            String line;  
	            // Stops at the first line containing the marker and returns only that line. If no
	            // line matches, the result stays "".
	            while ((line = in.readLine()) != null)  
	            {  
	               if (line.indexOf("gamelobbymanager_getversion")!=-1) {
	            	   res += line;
	            	   break;
				}
	            }  
	            in.close();  
	            
	        } catch (Exception e) {  
	        	// Any connection or read error becomes the literal "false", which get() checks
	        	// for.
	        	res = "false";
	        }  
	        
	        return res;
	    } 


	
	public static double Tonumber(String linkString){		
		// The first positive decimal found wins. For "ver 2.35 x", the result is 2.35. Text with
		// no such number yields 0.
		Pattern p = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])", Pattern.CASE_INSENSITIVE);
		Matcher matcher = p.matcher(linkString);
		while (matcher.find()) {
			return Double.parseDouble(matcher.group()) ;
		}
		return 0;
	}
	
	public static String GetInfo(String linkString){		
		// The match is non-greedy, so "a[x]b[y]" gives "x".
		Pattern p = Pattern.compile("\\[(.*?)\\]", Pattern.CASE_INSENSITIVE);
		Matcher matcher = p.matcher(linkString);
		while (matcher.find()) {
			return matcher.group(1) ;
		}
		return "没有公告。";
	}
	
	public static String get(){
		//获取网站内容版本
		String UrlVersion = geturlcontent(getUrl);
		if (UrlVersion.equals("false")) {					//检测是否链接成功
			return "获取版本信息失败！请尝试重新获取，或者手动前往MCBBS获取最新版本资讯！";
		}
		 // An empty page result also gives 0 here and lands in the abnormal-version branch.
		 double newversion=Tonumber(UrlVersion);							//网站内容最新版本号
		//判断最新版本是否大于当前版本
		 if (newversion>0){
			if (newversion>version){
				UrlVersion = "已发布新版本：v"+newversion+"，现版本：v"+version+"，请尽快前往MCBBS下载更新。";	
			}else {
				UrlVersion = "插件已是最新版本！:)";
			}
		 }else {
				UrlVersion = "获取版本号异常！请手动前往MCBBS查看更新。";
			}
		return UrlVersion;
	}
	
	//后台版本检测
	public static void GetNewVersion(){
		new Thread(){
			public void run() {	
				try {  
					
					
					//后台判断插件最新版本  输出
					SmallPanda.Response(get());
					// Calls geturlcontent a second time, so the page is fetched twice. Exceptions
					// in this thread are swallowed silently.
					SmallPanda.Response("插件最新公告："+GetInfo(geturlcontent(getUrl)));
					
					 } catch (Exception e) {  

			                
			            }  
			}
		}.start();
	}
	
	//玩家版本检测
	public static void GetNewVersion(Player player){
// The page is fetched on a separate thread, so the caller does not wait for the network.
new Thread(){
			
			public void run() {	
				try {  
					//判断插件最新版本  输出
					player.sendMessage("§b[GameLobbyManager] §e版本提示："+"§a"+get());
					//查询板块最新资讯
					player.sendMessage("§b[GameLobbyManager] §e插件公告："+"§a"+GetInfo(geturlcontent(getUrl)));
					} catch (Exception e) {  

			                
			            }  
			}
		}.start();

	}
}
